/*
 * Sets up a shared registry at the root of a Compose tree and makes it available to all
 * descendants through two composition locals. rememberSharedRegistry builds the registry from a
 * composition-scoped coroutine scope and the states held by a view model. SharedContainerRoot
 * clears those states whenever the registry is disabled and records the root size as the screen
 * rectangle. It then draws the caller's content and SharedContainerOverlay inside one full-size
 * Box.
 */
package com.talvevo.container.component.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvevo.container.controller.SharedRegistry
import com.talvevo.container.controller.SharedRegistryViewModel
import com.talvevo.container.util.LocalSharedRegistry
import com.talvevo.container.util.LocalSharedRegistrySafely

@Composable
fun rememberSharedRegistry(): SharedRegistry {
    val coroutineScope = rememberCoroutineScope()
    val vm: SharedRegistryViewModel = viewModel(factory = SharedRegistryViewModel.Factory())
    // remember has no keys, so the registry is built once for this composition and keeps the first
    // scope and view model states it saw.
    return remember {
        SharedRegistry(coroutineScope, vm.states)
    }
}

/**
 * 根组件
 */
@Composable
fun SharedContainerRoot(content: @Composable () -> Unit) {
    val sharedRegistry = rememberSharedRegistry()
    ScreenCornerInit()

    // Keyed on enabled, so the effect runs at first composition and again on every change; a
    // registry that starts disabled is cleared immediately.
    LaunchedEffect(sharedRegistry.enabled) {
        if (!sharedRegistry.enabled) {
            //回收整个view
            sharedRegistry.clearStates()
        }
    }

    val density = LocalDensity.current

    CompositionLocalProvider(
        LocalSharedRegistrySafely provides sharedRegistry,
        LocalSharedRegistry provides sharedRegistry
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    with(density) {
                        // Sizes are in pixels, so a 1080 by 2400 root gives Rect(0, 0, 1080,
                        // 2400).
                        sharedRegistry.screenRect =
                            Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            content.invoke()

            // Composed after content, so the overlay is drawn on top of it.
            SharedContainerOverlay()
        }
    }
}
