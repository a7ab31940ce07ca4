/*
 * Passes PayUrl unchanged, with a fixed title and barcode icon, to Starter.startWebUrlInner.
 */
package com.taltato.schedule.ui.screen.card.function.main

import android.content.Context
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter

suspend fun openPayCode(context: Context,PayUrl : String) {
    Starter.startWebUrlInner(context,PayUrl, "付款码",icon = R.drawable.barcode)
}
