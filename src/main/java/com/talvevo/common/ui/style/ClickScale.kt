package com.talvevo.common.ui.style

/**
 * @Description 点击缩放比例
 * @param scale 缩放比例
 */
enum class ClickScale(val scale: Float) {
    /**
     * Scale factors below 1: SMALL yields 90 percent size, MEDIUM 95.
     */
    SMALL(0.90f),
    MEDIUM(0.95f),
}
