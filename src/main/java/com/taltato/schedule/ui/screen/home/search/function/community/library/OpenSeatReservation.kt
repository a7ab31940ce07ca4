/*
 * Opens the seat-reservation page, titled 座位预约, at a fixed plain-HTTP address through
 * Starter.startWebUrlInner with the table_restaurant icon; invoke suspends, so it needs a
 * coroutine.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.library

import android.content.Context

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter

internal class OpenSeatReservation(private val context: Context) {
    suspend operator fun invoke() {
        Starter.startWebUrlInner(
            context,
            "http://210.45.242.57/home/web/f_second",
            "座位预约",
            icon = R.drawable.table_restaurant
        )
    }
}
