package com.talvevo.container.model

/**
 * 内容在转场中的显示方式
 */
sealed class ContentStrategy(
    val enableContainerAlpha: Boolean,
    val enableContentAlpha: Boolean,
) {
    /**
     * 容器淡出、内容淡入；ignoreWithinRange 为 true 时，内容与容器位置相同（已在范围内）不做转场
     */
    data class Shared(val ignoreWithinRange: Boolean = true) : ContentStrategy(true, true)

    /** 内容直接覆盖容器，不做透明度过渡 */
    data object Cover : ContentStrategy(false, false)
}
