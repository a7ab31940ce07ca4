/*
 * Draws the filled forward-arrow vector from the Material icons library as an Icon;
 * forwardArrowIcon calls this invoke.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.News

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("NAME_SHADOWING")
internal object ComposableSingletonsNewsUIKt5 {
@Composable
operator fun invoke() {
        // The ImageVector overload of Icon is used, so no painterResource lookup happens.
        Icon(Icons.Filled.ArrowForward, contentDescription = "")

    }
}
