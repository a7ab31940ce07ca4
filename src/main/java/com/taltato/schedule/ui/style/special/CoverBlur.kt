package com.taltato.schedule.ui.style.special

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

/** Blurs the content it covers while [enabled] (e.g. while it is loading), easing in and out. */
@Composable
fun Modifier.coverBlur(enabled: Boolean): Modifier {
    val radius by animateDpAsState(if (enabled) 10.dp else 0.dp, label = "coverBlur")
    return this.blur(radius)
}
