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
    // Both pages use a constant noneRoundShape, so their shape never animates. The back gesture
    // stays enabled and the foreground still clips its edges.
    return PageEffects(
        background = BackgroundPageEffectState(
            enableBackGesture = true,
            PageEffect = PageEffect(
                toShapeValue = EffectValue.const(noneRoundShape)
            )
        ),
        foreground = ForegroundPageEffectState(
            PageEffect = PageEffect(
                toShapeValue = EffectValue.const(noneRoundShape)
            ),
            enableClipEdge = true
        )
    )
}
