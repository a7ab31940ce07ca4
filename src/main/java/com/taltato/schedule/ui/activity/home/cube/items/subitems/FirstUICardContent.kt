/*
 * Renders a list row whose headline is FirstUIDetailContent and whose leading icon is a star, and
 * navigates to the "SECOND" route when tapped. Both the headline lambda and the click handler are
 * remembered, so recompositions reuse them while their inputs stay the same.
 */
package com.taltato.schedule.ui.activity.home.cube.items.subitems

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.taltato.schedule.ui.utils.components.TransplantListItem

@Composable
internal fun FirstUICardContent(
    navController: NavController,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope
) {

    // Keyed on both scopes, so it is rebuilt only when a scope instance changes; passing them on
    // lets the detail content join the same shared transition.
    val detailContent: @Composable () -> Unit =
        remember(sharedTransitionScope, animatedContentScope) {
            {
                FirstUIDetailContent(
                    sharedTransitionScope = sharedTransitionScope,
                    animatedContentScope = animatedContentScope
                )
            }
        }

        // Remembered per NavController, so the row gets a stable click handler across
        // recompositions.
        val onClick = remember(navController) {
            {
                navController.navigate("SECOND")
            }
        }


            TransplantListItem(
                headlineContent = detailContent,
                leadingContent = { Icon(Icons.Filled.Star, contentDescription = null) },
                modifier = Modifier.clickable(onClick = onClick)
            )

}
