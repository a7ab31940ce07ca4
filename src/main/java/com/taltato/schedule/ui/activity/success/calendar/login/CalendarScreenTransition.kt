/*
 * Supplies the transition for week-number changes. The incoming number scales in while the
 * outgoing one scales out, each over a 500-millisecond tween, and `with` pairs them so both run at
 * the same time.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween

internal object CalendarScreenTransition: (AnimatedContentTransitionScope<Long>) -> ContentTransform {
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<Long>):ContentTransform{
        return scaleIn(
            animationSpec = tween(500)
        ) with scaleOut(
            animationSpec = tween(500)
        )
    }
}
