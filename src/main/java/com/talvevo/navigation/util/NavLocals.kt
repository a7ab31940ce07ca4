package com.talvevo.navigation.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.dest.Dependencies

val LocalNavController: ProvidableCompositionLocal<NavigationController> =
    staticCompositionLocalOf { error("No NavigationController provided") }

val LocalNavControllerSafely: ProvidableCompositionLocal<NavigationController?> =
    staticCompositionLocalOf { null }

val LocalNavDependencies: ProvidableCompositionLocal<Dependencies> =
    staticCompositionLocalOf { Dependencies() }

val localNavController get() = LocalNavController
val localNavControllerSafely get() = LocalNavControllerSafely
val localNavDependencies get() = LocalNavDependencies
