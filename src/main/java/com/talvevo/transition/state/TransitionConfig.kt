package com.talvevo.transition.state

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talvevo.transition.style.CurveStyle
import com.talvevo.transition.style.TransitionBackgroundStyle

/**
 * Settings the transition components read; the app sets them before its first TransitionNavHost.
 */
object TransitionConfig {
    var curveStyle by mutableStateOf(CurveStyle())
    var transitionBackgroundStyle by mutableStateOf(TransitionBackgroundStyle())
    /** Routes that start the app: TransitionScaffold shows them at once, without a transition. */
    var firstStartRoute: Set<String> = emptySet()
    /** True until the first shared transition has completed. */
    var firstUse = true
    /** Scaffolds draw a transparent container so the transition background shows through. */
    var transplantBackground = false
    /** How a page's content appears once its shared transition has settled. */
    val enterShowTransition: EnterTransition get() = fadeIn(tween(curveStyle.speedMs / 2))
}
