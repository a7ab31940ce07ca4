/*
 * Calls the given suspend refresh lambda once and waits for it, letting any exception propagate.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

internal suspend fun runRefresh(
    refreshNetwork: suspend () -> Unit
) {
    refreshNetwork()
}
