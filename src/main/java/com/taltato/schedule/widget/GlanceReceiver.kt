/*
 * Broadcast receiver that connects the app widget to its Glance implementation.
 */
package com.taltato.schedule.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class GlanceReceiver : GlanceAppWidgetReceiver() {
    /**
     * The getter builds a new GlanceWidgetCard on every access.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = GlanceWidgetCard()
}
