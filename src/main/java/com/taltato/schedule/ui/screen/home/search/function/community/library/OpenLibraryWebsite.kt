/*
 * Opens the library's HTTPS homepage through Starter.startWebUrlInner under the title 图书馆 with the
 * globe_book icon; invoke suspends, so call it from a coroutine.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.library

import android.content.Context

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter

internal class OpenLibraryWebsite(private val context: Context) {
    suspend operator fun invoke() {
        Starter.startWebUrlInner(
            context,
            "https://lib.hfut.edu.cn/",
            "图书馆",
            icon = R.drawable.globe_book
        )
    }
}
