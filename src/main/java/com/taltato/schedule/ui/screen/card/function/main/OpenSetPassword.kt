/*
 * Puts auth into the set-password address as the synjones-auth query parameter, then passes that
 * address, a fixed title and an icon to Starter.startWebUrlInner.
 */
package com.taltato.schedule.ui.screen.card.function.main

import android.content.Context
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter

suspend fun openSetPassword(context: Context,auth : String) {
    // synjones - auth
    val url = "http://203.0.113.10/campus-card/cardSetPwd?synjones-auth=${auth}"
    Starter.startWebUrlInner(context,url, "修改密码",icon = R.drawable.lock_reset)
}
