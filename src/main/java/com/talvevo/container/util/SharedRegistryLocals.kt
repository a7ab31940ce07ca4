package com.talvevo.container.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.talvevo.container.controller.SharedRegistry

val LocalSharedRegistry: ProvidableCompositionLocal<SharedRegistry> =
    staticCompositionLocalOf { error("No SharedRegistry provided") }

val LocalSharedRegistrySafely: ProvidableCompositionLocal<SharedRegistry?> =
    staticCompositionLocalOf { null }

val localSharedRegistry get() = LocalSharedRegistry
val localSharedRegistrySafely get() = LocalSharedRegistrySafely
