/*
 * Puts auth into the card-operation address as the synjones-auth query parameter, then passes that
 * address, a fixed title and an icon to Starter.startWebUrlInner.
 */
package com.taltato.schedule.ui.screen.card.function.main

import android.content.Context
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter

suspend fun openCardOperation(context: Context,auth : String) {
    // synjones - auth
    var url = "http://203.0.113.10/campus-card/cardOperation?synjones-auth=${auth}"
    Starter.startWebUrlInner(context,url, "挂失 解挂",icon = R.drawable.pie_chart)
}
