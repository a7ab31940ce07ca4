/*
 * CompositionLocals for the navigation controller and page dependencies, plus lower-case aliases.
 */
package com.talvevo.navigation.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.dest.Dependencies

/**
 * Reading this without a provider throws.
 */
val LocalNavController: ProvidableCompositionLocal<NavigationController> =
    staticCompositionLocalOf { error("No NavigationController provided") }

/**
 * Gives null where no controller is provided, for code that can run outside a host.
 */
val LocalNavControllerSafely: ProvidableCompositionLocal<NavigationController?> =
    staticCompositionLocalOf { null }

/**
 * Falls back to an empty dependency map.
 */
val LocalNavDependencies: ProvidableCompositionLocal<Dependencies> =
    staticCompositionLocalOf { Dependencies() }

/**
 * Each alias returns the same local object, and the JvmName gives its getter a separate JVM name.
 */
@get:JvmName("localNavControllerAlias")
val localNavController get() = LocalNavController
@get:JvmName("localNavControllerSafelyAlias")
val localNavControllerSafely get() = LocalNavControllerSafely
@get:JvmName("localNavDependenciesAlias")
val localNavDependencies get() = LocalNavDependencies
