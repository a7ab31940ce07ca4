/*
 * Wraps a blur render effect, built from the given Dp, in a shaderLayer tied to the shared state.
 */
package com.talvevo.shader.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import com.talvevo.shader.skia.BlurRenderEffect
import com.talvevo.shader.state.ShaderState
import com.talvevo.shader.state.shaderLayer

fun Modifier.blurLayer(state: ShaderState,blur: Dp): Modifier = composed {
    // This shadows the Dp parameter, so the blur passed to shaderLayer is the effect.
    val blur = BlurRenderEffect(blur)
    shaderLayer(state, blur)
}
