package com.talvevo.floating.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.talvevo.floating.controller.FloatingController

val localFloatingController: ProvidableCompositionLocal<FloatingController> =
    staticCompositionLocalOf { error("No FloatingController provided") }

val localFloatingControllerSafely: ProvidableCompositionLocal<FloatingController?> =
    staticCompositionLocalOf { null }

val LocalFloatingController get() = localFloatingController
