/*
 * Starts the focus widget's periodic refresh work when Android reports the first instance placed
 * (onEnabled) and stops it when the last is removed (onDisabled), each in a detached background
 * coroutine.
 */
package com.taltato.schedule.receiver.widget.focus

import android.content.Context

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FocusWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = FocusWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The scope is never stored, so the callback returns before the scheduling finishes.
        CoroutineScope(Dispatchers.Default).launch {
            launch {
                async {
                    RefreshFocusWidgetWorker.startPeriodicWork(context)
                }.await()
            }
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        CoroutineScope(Dispatchers.Default).launch {
            launch {
                async {
                    RefreshFocusWidgetWorker.stopPeriodicWork(context)
                }.await()
            }
        }
    }
}
