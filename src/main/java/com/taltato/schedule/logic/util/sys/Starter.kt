package com.taltato.schedule.logic.util.sys

import android.content.Context
import android.content.Intent
import com.taltato.schedule.activity.screen.SuccessActivity

/** Starts what lies outside the current screen. */
object Starter {
    /**
     * Logs in again with the saved login: the launcher starts anew in a fresh task, and its start
     * logs in to the teaching system on the saved CAS session, which gives a new session.
     */
    fun refreshLogin(context: Context) {
        context.startActivity(
            Intent(context, SuccessActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
