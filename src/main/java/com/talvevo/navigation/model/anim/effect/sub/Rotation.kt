package com.talvevo.navigation.model.anim.effect.sub

/**
 * 绕三个轴的旋转角度（度）
 */
data class Rotation(
    val x: Float = 0f,
    val y: Float = 0f,
    val z: Float = 0f,
)
