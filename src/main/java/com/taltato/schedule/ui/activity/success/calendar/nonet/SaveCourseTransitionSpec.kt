/*
 * Supplies the transition used when the shown week changes: the new content grows from nothing
 * while the old content shrinks away.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith

internal object SaveCourseTransitionSpec : (AnimatedContentTransitionScope<Long>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Long>): ContentTransform {
        // The enter and exit animations each run for 500 ms, and togetherWith plays them at the
        // same time.
        return scaleIn(animationSpec = tween(500), initialScale = 0f) togetherWith
                scaleOut(animationSpec = tween(500), targetScale = 0f)
    }
}
