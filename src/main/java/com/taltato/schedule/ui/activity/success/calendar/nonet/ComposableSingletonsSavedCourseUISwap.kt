/*
 * Keeps composable lambdas as fixed values in one object, each created once when the object is
 * first used, with receivers matching the scopes they run in.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SavedCourseUISwapKt` {

    internal val lambda_1: @Composable () -> Unit = {

    }

    internal val lambda_2: @Composable AnimatedContentScope.(Long) -> Unit = { _ ->

    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {

    }

    internal val lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = {

    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and the string is the icon's content
     * description for accessibility services.
     */
    internal val forwardArrowIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowForward,
            "Add Button")
    }
}
