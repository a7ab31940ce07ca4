/*
 * Holds icon content for the fail rate screen as composable lambdas, each built once through
 * composableLambdaInstance and kept in a field so every caller reuses the same instance. Each
 * passes false for tracking.
 */
package com.taltato.schedule.ui.screen.home.search.function.failRate

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

// Shared composable lambdas used by the fail rate screen
object `ComposableSingletons$FailRateUIKt` {
    /**
     * Renders the built-in filled forward arrow as an Icon.
     */
    internal val forwardArrowIcon: @Composable () -> Unit = composableLambdaInstance(
        1052182806,
        false,
    ) @Composable {
        Icon(Icons.Filled.ArrowForward, "")
    } as @Composable () -> Unit

    /**
     * Loads the monitoring drawable through painterResource, so it must run inside composition.
     */
    internal val monitoringIcon: @Composable () -> Unit = composableLambdaInstance(
        -1897030283,
        false,
    ) @Composable {
        Icon(
            painterResource(R.drawable.monitoring),
            "Localized description",
        )
    } as @Composable () -> Unit

    /**
     * Wraps the shared INSTANCE of a separate lambda class instead of an inline block.
     */
    internal val `lambda$-1830338187`: @Composable () -> Unit = composableLambdaInstance(
        -1830338187,
        false,
        `ComposableSingletons$FailRateUIKt$1`.INSTANCE,
    ) as @Composable () -> Unit
}
