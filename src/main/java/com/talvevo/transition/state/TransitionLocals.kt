/*
 * CompositionLocals for the shared transition setup: the shared transition scope, the
 * per-destination animated content scope and the NavHostController. Each one throws when read
 * without a provider, so it may be read only under the composable that provides it. The lower-case
 * properties are aliases that return the same local objects.
 */
package com.talvevo.transition.state

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** Provided by TransitionNavHost from its SharedTransitionLayout. */
val LocalSharedTransitionScope: ProvidableCompositionLocal<SharedTransitionScope> =
    staticCompositionLocalOf { error("No SharedTransitionScope provided") }

/** Provided by transitionComposable for each destination. */
val LocalAnimatedContentScope: ProvidableCompositionLocal<AnimatedContentScope> =
    staticCompositionLocalOf { error("No AnimatedContentScope provided") }

/** The NavHostController that TransitionNavHost drives. */
val LocalAppNavController: ProvidableCompositionLocal<NavHostController> =
    staticCompositionLocalOf { error("No NavHostController provided") }

/**
 * The JvmName gives each alias getter a distinct JVM name.
 */
@get:JvmName("localSharedTransitionScopeAlias")
val localSharedTransitionScope get() = LocalSharedTransitionScope
@get:JvmName("localAnimatedContentScopeAlias")
val localAnimatedContentScope get() = LocalAnimatedContentScope
@get:JvmName("localAppNavControllerAlias")
val localAppNavController get() = LocalAppNavController
