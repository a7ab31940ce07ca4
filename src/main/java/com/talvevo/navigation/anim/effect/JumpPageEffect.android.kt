package com.talvevo.navigation.anim.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import com.zaldevan.common.helper.ScreenCornerHelper
import com.talvevo.navigation.model.anim.effect.PageEffects
import com.talvevo.navigation.model.anim.effect.sub.BgEffectBackground

/**
 * Page effects for the jump transition, rebuilt whenever the screen corner radius changes.
 */
@Composable
fun rememberJumpPageEffects(
    background: BgEffectBackground = defaultJumpBackground,
    enablePredictiveBack: Boolean = false,
    ): PageEffects {
    // Corner radius is read on every recomposition so a changed screen radius is picked up.
    val view = LocalView.current
    val cornerHelper = ScreenCornerHelper(view)
    val cornerDp = cornerHelper.getCornerDp()
    // Keyed on cornerDp, background and enablePredictiveBack, so a change to any of them rebuilds
    // the effects.
    return remember(cornerDp, background, enablePredictiveBack) {
        JumpPageEffects(cornerDp,background, enablePredictiveBack)
    }
}
