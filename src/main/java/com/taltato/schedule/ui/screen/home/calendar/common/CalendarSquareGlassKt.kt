/*
 * Gives calendar squares a glass effect by delegating to glassLayer with a fixed style, passing
 * the caller's shader state, tint colour and enabled flag straight through.
 */
@file:JvmName("CalendarSquareGlassKt")

package com.taltato.schedule.ui.screen.home.calendar.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvevo.mirror.shader.GlassStyle
import com.talvevo.mirror.shader.glassLayer
import com.talvevo.mirror.util.ShaderState

/**
 * The style keeps specular intensity and refraction offset at zero and blends the tint at 0.4
 * alpha.
 */
fun Modifier.calendarSquareGlass(state: ShaderState,color: Color,enabled:Boolean):Modifier = glassLayer(
    state = state,
    style = GlassStyle(
        blurRadius = 3.5.dp,
        refractionHeight = 30f,
        refractionOffset = 0f,
        specularIntensity = 0f,
        blendAlpha = 0.4f,
        tint = color
    ),
    enabled = enabled
)
