/*
 * Wraps FirstUICardContent in a SmallCard whose bounds take part in a shared-element transition.
 * This lets the card animate its size and position when navigation changes the AnimatedContent
 * destination.
 */
package com.taltato.schedule.ui.activity.home.cube.items.subitems

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.taltato.schedule.ui.utils.components.SmallCard

@Composable
internal fun FirstUIItem(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    navController: NavController,
) {

    SmallCard(
        modifier = with(sharedTransitionScope) {
            // The "container" key pairs this card with any element in the same
            // SharedTransitionScope that uses that key. RemeasureToBounds remeasures the content
            // to the animating bounds on each frame rather than scaling it.
            Modifier.sharedBounds(
                sharedContentState = rememberSharedContentState("container"),
                animatedVisibilityScope = animatedContentScope,
                resizeMode = SharedTransitionScope.ResizeMode.RemeasureToBounds
            )
        }
    ) {
        FirstUICardContent(navController, sharedTransitionScope, animatedContentScope)
    }
}
