/*
 * Passes the caller's urlHuiXin unchanged, with a fixed title and icon, to
 * Starter.startWebUrlInner.
 */
package com.taltato.schedule.ui.screen.card.function.main

import android.content.Context
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter

suspend fun openHuiXin(context: Context,urlHuiXin: String) {
    Starter.startWebUrlInner(context,urlHuiXin, "慧新易校",icon = R.drawable.corporate_fare)
}
