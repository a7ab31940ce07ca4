/*
 * Keeps composable lambdas as fields of one object, so each lambda is built once and shared by
 * every caller. Two fields draw icons from drawable resources with a fixed content description;
 * the others have empty bodies and draw nothing.
 */
package com.taltato.schedule.ui.activity.home.cube.items.subitems.update

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

object `ComposableSingletons$UpdateUIKt` {
    internal val `lambda$-1829500433`: @Composable () -> Unit = {
    }

    /**
     * Icon loads the arrow_upward drawable through painterResource, so the resource must exist in
     * R.drawable.
     */
    internal val arrowUpwardIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.arrow_upward),
            "Localized description"
        )
    }

    internal val `lambda$-1196947641`: @Composable () -> Unit = {
    }

    internal val `lambda$-1424168631`: @Composable () -> Unit = {
    }

    internal val `lambda$-1651389621`: @Composable () -> Unit = {
    }

    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be passed where content runs
     * inside that scope, such as AnimatedVisibility.
     */
    internal val `lambda$-1322199034`: @Composable AnimatedVisibilityScope.() -> Unit = {
    }

    internal val `lambda$-38290003`: @Composable () -> Unit = {
    }

    internal val `lambda$-1823693265`: @Composable () -> Unit = {
    }

    /**
     * Same pattern as arrowUpwardIcon, using the package_2 drawable.
     */
    internal val packageIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.package_2),
            "Localized description"
        )
    }
}
