/*
 * Page effect state for the background page, adding a mirror flag and an optional background
 * color.
 */
package com.talvevo.navigation.model.anim.effect

import com.talvevo.navigation.model.anim.effect.sub.BgEffectBackground

data class BackgroundPageEffectState(
    val enableMirror: Boolean,
    override val effect: PageEffect,
    val backgroundColor: BgEffectBackground? = null,
) : BasePageEffectState(effect)
