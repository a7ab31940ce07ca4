/*
 * Defines a fade-style page transition in which both pages keep square corners and the foreground
 * scale pairs 0 with 1. No alpha, translation or mask values are passed here, so PageEffect's own
 * defaults apply to those.
 */
package com.talvevo.navigation.anim.effect

import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.navigation.model.anim.effect.BackgroundPageEffectState
import com.talvevo.navigation.model.anim.effect.EffectValue
import com.talvevo.navigation.model.anim.effect.ForegroundPageEffectState
import com.talvevo.navigation.model.anim.effect.PageEffect
import com.talvevo.navigation.model.anim.effect.PageEffects

fun FadePageEffects(): PageEffects {
    return PageEffects(
        BackgroundPageEffectState(
            true,
            PageEffect(
                corner = EffectValue.const(noneRoundShape)
            )
        ),
        ForegroundPageEffectState(
            PageEffect(
                corner = EffectValue.const(noneRoundShape),
                scale = EffectValue(0f, 1f)
            ),
            true
        )
    )
}
