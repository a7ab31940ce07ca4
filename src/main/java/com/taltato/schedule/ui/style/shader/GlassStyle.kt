package com.taltato.schedule.ui.style.shader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a glass layer draws the content under it: blurred by [blurRadius], then tinted. */
data class GlassStyle(
    val blurRadius: Dp,
    val tint: Color
)

/** The glass of large surfaces (containers, cards): a strong blur, no tint of its own. */
val largeStyle = GlassStyle(blurRadius = 24.dp, tint = Color.Transparent)
