/*
 * Holds five composable lambdas, each built once when the object is first accessed by wrapping a
 * block INSTANCE with composableLambdaInstance, and then shared by every caller rather than
 * recreated on each composition.
 */
package com.taltato.schedule.ui.activity.home.calendar.communtiy

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the saved course UI swap screen
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SavedCourseUISwapKt` {
    /**
     * The first argument is the key, equal to the number in the field name; false marks the lambda
     * as not tracked, and the cast gives it the plain content shape with no receiver.
     */
    internal val `lambda$_1073048153`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1073048153,
        false,
        `ComposableSingletons$SavedCourseUISwapKt$1`.INSTANCE
    ) as (Composer, Int) -> Unit

    /**
     * Fits an AnimatedContent whose target state is a Long, so the block receives the current Long
     * value.
     */
    internal val `lambda$1587773226`: (AnimatedContentScope, Long, Composer, Int) -> Unit = composableLambdaInstance(
        1587773226,
        false,
        `ComposableSingletons$SavedCourseUISwapKt$lambda$1587773226$1`.INSTANCE
    ) as (AnimatedContentScope, Long, Composer, Int) -> Unit

    /**
     * Typed with a RowScope receiver, for a slot whose content is laid out in a row.
     */
    internal val `lambda$_1200618561`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1200618561,
        false,
        `ComposableSingletons$SavedCourseUISwapKt$2`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * The AnimatedVisibilityScope receiver fits the content of an AnimatedVisibility.
     */
    internal val `lambda$_1722869566`: (AnimatedVisibilityScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1722869566,
        false,
        `ComposableSingletons$SavedCourseUISwapKt$3`.INSTANCE
    ) as (AnimatedVisibilityScope, Composer, Int) -> Unit

    /**
     * Has the same no-receiver shape as the first field but wraps a different block.
     */
    internal val `lambda$707632544`: (Composer, Int) -> Unit = composableLambdaInstance(
        707632544,
        false,
        `ComposableSingletons$SavedCourseUISwapKt$lambda$707632544$1`.INSTANCE
    ) as (Composer, Int) -> Unit
}
