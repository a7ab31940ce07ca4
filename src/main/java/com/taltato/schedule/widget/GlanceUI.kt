/*
 * Glance button that shows the stored card balance and opens CardActivity.
 */
package com.taltato.schedule.widget

import androidx.compose.runtime.Composable
import androidx.glance.Button
import androidx.glance.action.actionStartActivity
import com.taltato.schedule.activity.CardActivity
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs

@Composable
fun GlanceCardUI() {

    // The label is read from the "card_now" preference each time this composes, and falls back to
    // "00" when no value is stored.
    Button(
        "余额 " + SharedPrefs.prefs.getString("card_now", "00"),
        onClick = actionStartActivity<CardActivity>()

    )
}
