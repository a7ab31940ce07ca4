package com.taltato.schedule.ui.util.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

// Slides fully below the screen, past the navigation bar and the horizontal padding
@Composable
fun toBottomExit(): ExitTransition {
    val navBarInsets = WindowInsets.navigationBars
    val density = LocalDensity.current
    val bottomPadding = navBarInsets.getBottom(density)
    val horizontalPadding = with(density) { APP_HORIZONTAL_DP.toPx().toInt() }
    // Keyed on both paddings so the lambda is rebuilt only when they change; e.g. height 2000 px,
    // padding 48, nav bar 120 gives a 2168 px offset.
    val animationOffset = remember(horizontalPadding, bottomPadding) {
        { height: Int -> height + horizontalPadding + bottomPadding }
    }
    return slideOutVertically(targetOffsetY = animationOffset)
}

/** The app's shared show and hide animations. */
object AppAnimationManager {
    class EnterExit(val enter: EnterTransition, val exit: ExitTransition)

    /** Comes down into place when shown, goes back up when hidden. */
    val toBottomAnimation = EnterExit(slideInVertically { -it } + fadeIn(), slideOutVertically { -it } + fadeOut())

    /** Grows out of its centre when shown, shrinks into it when hidden. */
    val centerFadeAnimation = EnterExit(scaleIn() + fadeIn(), scaleOut() + fadeOut())
}
