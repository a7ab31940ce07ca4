package com.taltato.schedule.ui.style.special

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

/** A blur of what lies behind a layer needs RenderEffect, which Android has from API 31 on. */
fun canLayerBlur(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * Blurs the content behind the classic bottom bar (the hazeSource of [hazeState]) and tints it with
 * [color]. With blur turned off in the settings or unavailable, the bar gets [color] as a solid
 * background instead.
 */
@Composable
fun Modifier.bottomBarBlur(hazeState: HazeState, color: Color): Modifier {
    val blur = DataStoreManager.enableHazeBlur.collectAsState(initial = true).value
    return if (blur && canLayerBlur()) {
        this.hazeEffect(
            state = hazeState,
            style = HazeStyle(
                backgroundColor = color,
                tint = HazeTint(color.copy(alpha = 0.7f)),
                blurRadius = 25.dp,
                noiseFactor = 0f
            )
        )
    } else {
        this.background(color)
    }
}

/**
 * The strip behind the floating bottom bar: the blur and tint grow from nothing at the top to full
 * strength at the bottom edge, so the content fades out under the bar. Without blur the strip is a
 * vertical gradient of [color].
 */
@Composable
fun Modifier.newBottomBarBlur(hazeState: HazeState, color: Color): Modifier {
    val blur = DataStoreManager.enableHazeBlur.collectAsState(initial = true).value
    return if (blur && canLayerBlur()) {
        this.hazeEffect(
            state = hazeState,
            style = HazeStyle(
                backgroundColor = color,
                tint = HazeTint(color.copy(alpha = 0.6f)),
                blurRadius = 25.dp,
                noiseFactor = 0f
            )
        ) {
            progressive = HazeProgressive.verticalGradient(startIntensity = 0f, endIntensity = 1f)
        }
    } else {
        this.background(Brush.verticalGradient(listOf(Color.Transparent, color)))
    }
}
