package com.taltato.schedule.ui.screen.fix.about

import android.content.Context

import com.taltato.schedule.logic.util.sys.Starter

import kotlinx.coroutines.CoroutineScope

// Coroutine body that opens the project repository page.
internal fun AboutDeveloperKtAbout4_1_2_2_1_1(context: Context): suspend CoroutineScope.() -> Unit = {
    Starter.startWebUrlInner(
        context,
        "https://repo.example/developer/schedule"
    )
}
