/*
 * Always returns 2, for use wherever a page-count supplier is expected.
 */
package com.taltato.schedule.ui.Activity.success.focus.main

private object TodayPagerPageCount : Function0<Int> {
    override fun invoke() = 2
}
