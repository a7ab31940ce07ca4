package com.taltato.schedule.receiver.widget.focus

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager

/** How many focus widgets are placed on the home screen */
suspend fun hasFocusWidget(context: Context): Int = GlanceAppWidgetManager(context).getGlanceIds(FocusWidget::class.java).size
