/*
 * Compose modifiers that link matching composables on two navigation destinations into
 * shared-element animations. containerShare animates a container's bounds with fades and shape
 * clipping, keyed by route. singleElementShare pairs a single element by title and route, and the
 * icon and title helpers call it with fixed titles. Both read their scopes from
 * LocalSharedTransitionScope and LocalAnimatedContentScope and animate bounds with the shared
 * spring below.
 */
package com.talvevo.transition.component

import android.annotation.SuppressLint
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import com.talvevo.transition.state.LocalAnimatedContentScope
import com.talvevo.transition.state.LocalSharedTransitionScope
import com.talvevo.transition.state.TransitionConfig
import com.talvevo.transition.style.TransitionLevel

@SuppressLint("ComposeModifierComposed")
@Composable
fun Modifier.containerShare(route: String, shape: Shape = MaterialTheme.shapes.small): Modifier {
    // At level NONE_ALL the receiver comes back unchanged, so no shared bounds, fades or clipping
    // are added.
    if (TransitionConfig.transitionBackgroundStyle.level == TransitionLevel.NONE_ALL) return this
    val sharedTransitionScope = LocalSharedTransitionScope.current
    val animatedVisibilityScope = LocalAnimatedContentScope.current
    // Read once per composition, this flag decides below whether the shape clip is applied.
    val isTransAct = sharedTransitionScope.isTransitionActive
    
    with(sharedTransitionScope) {
        // The key is "container_" plus the route, e.g. "container_home", so both destinations must
        // pass the same route for their bounds to pair.
        val sharedContentState =
            rememberSharedContentState(key = "container_".plus(route))
        val transitionSpec =
            BoundsTransform { _, _ -> spring }
        // Fades last half the configured speed with no delay, e.g. speedMs 400 gives 200 ms
        // fade-in and fade-out.
        val enter = fadeIn(tween(TransitionConfig.curveStyle.speedMs / 2, 0))
        val exit = fadeOut(tween(TransitionConfig.curveStyle.speedMs / 2, 0))
        
        return this@containerShare.then(
            Modifier
                .sharedBounds(
                    sharedContentState = sharedContentState,
                    animatedVisibilityScope = animatedVisibilityScope,
                    enter = enter,
                    exit = exit,
                    boundsTransform = transitionSpec,
                    resizeMode = SharedTransitionScope.ResizeMode.RemeasureToBounds
                )
                // Clip to the shape only while the shared transition runs
                .then(if (isTransAct) Modifier.clip(shape) else Modifier)
        )
    }
}

@SuppressLint("ComposeModifierComposed")
@Composable
fun Modifier.singleElementShare(title: String, route: String) =
    with(LocalSharedTransitionScope.current) {
        // The key joins title and route with an underscore, e.g. "icon_home", so an icon and a
        // title on the same route do not collide.
        sharedElement(
            sharedContentState = rememberSharedContentState(key = title.plus("_").plus(route)),
            animatedVisibilityScope = LocalAnimatedContentScope.current,
            boundsTransform = BoundsTransform { _, _ ->
                spring
            },
        )
    }

@Composable
fun Modifier.iconElementShare(route: String) = singleElementShare(ICON, route)
@Composable
fun Modifier.titleElementShare(route: String) = singleElementShare(TITLE, route)

private val ICON = "icon"

/**
 * Built once when this file's values initialize, so the curve style is read only then, while
 * speedMs is read on every call.
 */
private val spring = spring(
    TransitionConfig.curveStyle.dampingRatio,
    TransitionConfig.curveStyle.stiffness,
    visibilityThreshold = Rect.VisibilityThreshold
)

private val TITLE = "title"
