/*
 * Sealed, so backgroundEffect only handles the Color case.
 */
package com.talvevo.navigation.model.anim.effect.sub

/**
 * 背景页做效果时，其身后露出的底色
 */
sealed class BgEffectBackground {
    data class Color(val color: androidx.compose.ui.graphics.Color) : BgEffectBackground()
}
