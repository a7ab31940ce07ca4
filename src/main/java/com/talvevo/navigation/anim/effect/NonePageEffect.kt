package com.talvevo.navigation.anim.effect

import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

/**
 * Page effects that keep both pages unrounded and apply no transition effect.
 */
fun NonePageEffects(): PageEffects {
    // Both pages use a constant noneRoundShape, so their shape never animates. The shader
    // mirror stays on for both pages.
    return PageEffects(
        backgroundEffect = BackgroundPageEffectState(
            enableMirror = true,
            effect = PageEffect(
                corner = EffectValue.const(noneRoundShape)
            )
        ),
        foregroundEffect = ForegroundPageEffectState(
            effect = PageEffect(
                corner = EffectValue.const(noneRoundShape)
            ),
            enableMirror = true
        )
    )
}
