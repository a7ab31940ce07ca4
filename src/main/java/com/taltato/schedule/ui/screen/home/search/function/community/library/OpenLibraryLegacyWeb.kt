/*
 * Opens the library's legacy site, a fixed plain-HTTP address, through Starter.startWebUrlInner
 * with the title 图书馆 and the net icon; invoke suspends, so it needs a coroutine.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.library

import android.content.Context

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter

internal class OpenLibraryLegacyWeb(private val context: Context) {
    suspend operator fun invoke() {
        Starter.startWebUrlInner(
            context,
            "http://210.45.242.5:8080/",
            "图书馆",
            icon = R.drawable.net
        )
    }
}
