/*
 * Holds ready-made composable lambdas as fields of one object, so each is created once and the
 * same instance is passed wherever a composable slot is filled.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.grade

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R

/**
 * Lambda-related static variables for Grade.kt
 */
object ComposableSingletonsGrade {
    /**
     * A no-op composable for slots that need content but should draw nothing.
     */
    internal val emptyContent: @Composable () -> Unit = @Composable { }
    /**
     * Has a BoxScope receiver, so it fits only slots that supply that scope.
     */
    internal val articleIcon: @Composable BoxScope.() -> Unit = @Composable {
        Icon(
            painterResource(R.drawable.article), ""
        )
    }
    /**
     * Sized to 21 dp whatever the drawable's own size.
     */
    internal val attachFileIcon: @Composable () -> Unit = @Composable {
        Icon(
            painterResource(R.drawable.attach_file), "Localized description",
            modifier = Modifier
                .size(21.dp)
        )
    }
}
