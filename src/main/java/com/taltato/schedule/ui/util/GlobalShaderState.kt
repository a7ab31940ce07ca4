/*
 * Creates a remembered shader state during composition and then passes it to GlobalUiStateHolder.
 */
package com.taltato.schedule.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.talvevo.shader.state.rememberShaderState

@Composable
fun GlobalShaderStateInit() {
    val state = rememberShaderState()
    // Keyed on state, so the holder is set again only when a different instance is remembered.
    LaunchedEffect(state) {
        GlobalUiStateHolder.setShaderState(state)
    }
}
