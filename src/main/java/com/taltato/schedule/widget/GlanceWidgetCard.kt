/*
 * Glance widget whose content is the shared root lambda from ComposableSingletons.
 */
package com.taltato.schedule.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

class GlanceWidgetCard : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Supplies lambda2 as the content for every widget instance, whatever its context or id.
        provideContent(ComposableSingletons.lambda2)
    }
}
