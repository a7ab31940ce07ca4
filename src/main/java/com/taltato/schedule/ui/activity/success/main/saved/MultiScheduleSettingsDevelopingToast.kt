/*
 * Singleton usable as a no-argument function; each invocation shows one fixed toast message.
 */
package com.taltato.schedule.ui.Activity.success.main.saved

import com.taltato.schedule.logic.util.sys.showToast as MyToast

/**
 * Implementing () -> Unit lets callers pass this object wherever a lambda fits.
 */
internal object MultiScheduleSettingsDevelopingToast : () -> Unit {
    override fun invoke() {
        showInDevelopment()
    }

    private fun showInDevelopment() {
        MyToast("正在开发")
    }
}
