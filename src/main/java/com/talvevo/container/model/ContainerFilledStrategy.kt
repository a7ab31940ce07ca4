/*
 * Chooses how a container fills the space when its aspect ratio differs from the content's, and
 * resolves the strategy actually used.
 */
package com.talvevo.container.model

import com.talvevo.container.controller.SharedRegistry

/**
 * 容器与内容尺寸比例不同时，容器内容的填充方式
 */
sealed class ContainerFilledStrategy {
    /** 裁剪 */
    data object Clip : ContainerFilledStrategy()

    /** 拉伸 */
    data object Stretch : ContainerFilledStrategy()

    /** 元素居中（双向延伸） */
    data object Element : ContainerFilledStrategy()

    /** 纯色填充 */
    data class Color(val color: androidx.compose.ui.graphics.Color) : ContainerFilledStrategy()

    /** 像素延伸；不能用着色器时退回 fallback */
    data class Pixel(val fallback: ContainerFilledStrategy = Clip) : ContainerFilledStrategy()

    /**
     * Pixel needs shaders, so without them its fallback is resolved in turn: Pixel(Pixel(Clip))
     * with shaders off ends at Clip.
     */
    fun getFinalStrategy(enableShader: Boolean): ContainerFilledStrategy =
        if (this is Pixel && !enableShader) fallback.getFinalStrategy(false) else this

    /**
     * 注册表强制的策略优先
     */
    fun getFinalStrategy(registry: SharedRegistry): ContainerFilledStrategy =
        (registry.enforceContainerFilledStrategy ?: this).getFinalStrategy(registry.enableShader)
}
