/*
 * Roll fractions per edge, turned into rotation by pageEffect.
 */
package com.talvevo.navigation.model.anim.effect.sub

/**
 * 从各边翻入的比例，0 为平放，1 为绕该边翻起 90 度
 */
data class Roll(
    val top: Float = 0f,
    val bottom: Float = 0f,
    val left: Float = 0f,
    val right: Float = 0f,
) {
    companion object {
        val none = Roll()
    }
}
