/*
 * Page effect state for the foreground page, with mirroring off by default.
 */
package com.talvevo.navigation.model.anim.effect

data class ForegroundPageEffectState(
    override val effect: PageEffect,
    val enableMirror: Boolean = false,
) : BasePageEffectState(effect)
