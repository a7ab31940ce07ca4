/*
 * Holds the fixed composable lambdas that make up the home-screen widget's Glance content.
 */
package com.taltato.schedule.widget

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import com.taltato.schedule.activity.CardActivity

internal object ComposableSingletons {
    /**
     * Wraps the balance button so that lambda2 can embed it.
     */
    val lambda1: @Composable () -> Unit = {
        GlanceCardUI()
    }
    /**
     * GlanceWidgetCard passes this root to provideContent: a full-size column filled with the
     * primary container color, centered content, and a tap anywhere on it opening CardActivity.
     */
    val lambda2: @Composable () -> Unit = {
        Column(
            modifier =
                GlanceModifier.fillMaxSize().background(MaterialTheme.colorScheme.primaryContainer)
                    .clickable(actionStartActivity<CardActivity>()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            lambda1()

        }
    }
}
