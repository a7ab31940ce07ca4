package com.talvevo.transition.style

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.talvevo.transition.state.TransitionConfig
import com.talvevo.transition.util.isCurrentRouteWithoutArgs

/**
 * Darkens the page of [route] while another page stands over it. LOW and above dim it, MEDIUM and
 * HIGH dim it more; NONE and NONE_ALL draw nothing.
 */
@Composable
fun Modifier.transitionBackground(navHostController: NavHostController, route: String): Modifier {
    val level = TransitionConfig.transitionBackgroundStyle.level
    val target = when (level) {
        TransitionLevel.NONE_ALL, TransitionLevel.NONE -> 0f
        TransitionLevel.LOW -> 0.15f
        TransitionLevel.MEDIUM -> 0.3f
        TransitionLevel.HIGH -> 0.45f
    }
    val covered = !navHostController.isCurrentRouteWithoutArgs(route)
    val alpha by animateFloatAsState(
        if (covered) target else 0f,
        tween(TransitionConfig.curveStyle.speedMs)
    )
    return this.drawWithContent {
        drawContent()
        if (alpha > 0f) drawRect(Color.Black.copy(alpha = alpha))
    }
}
