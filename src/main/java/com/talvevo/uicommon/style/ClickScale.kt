package com.talvevo.uicommon.style

/**
 * 描述:按钮点击缩放比例
 */
enum class ClickScale(
    val scale: Float
) {
    // 小缩放（0.9f）
    SMALL(0.9f),

    // 中等缩放（0.95f）
    MEDIUM(0.95f)
}
