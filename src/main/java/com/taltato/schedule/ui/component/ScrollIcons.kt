/*
 * Draws a drawable resource as an icon that spins without stopping, one full turn per second, with
 * no content description.
 */
package com.taltato.schedule.ui.component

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

@Composable
fun RotatingIcon( resId: Int) {
    val transition = rememberInfiniteTransition(label = "")

    // LinearEasing keeps the speed constant, so after 250 ms the icon is at 90 degrees. Restart
    // jumps from 360 back to 0, and since both angles face the same way, the loop shows no visible
    // jump.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    Icon(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier.rotate(rotation)
    )
}
