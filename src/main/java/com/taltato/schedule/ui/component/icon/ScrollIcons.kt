/*
 * Draws an icon that spins without stopping, one full clockwise turn per second, driven by a
 * Compose infinite transition; LoadingIcon applies it to the progress_activity drawable.
 */
package com.taltato.schedule.ui.component.icon

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R

@Composable
fun RotatingIcon(icon: Int) {
    var infiniteTransition = rememberInfiniteTransition("")
    // Linear easing keeps the speed constant, and Restart jumps from 360 back to 0 degrees, which
    // look the same, so the wrap between cycles is invisible.
    val animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(
        animation = tween(durationMillis = 1000, easing = LinearEasing),
        repeatMode = RepeatMode.Restart
    )
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = animationSpec,
        label = ""
    )
    // With contentDescription null, accessibility services get no label for this icon.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.rotate(angle)
    )
}

@Composable
fun LoadingIcon(){
    RotatingIcon(R.drawable.progress_activity)
}
