/*
 * Lists shimmer directions, each paired with a float angle: 0 or 45.
 */
package com.talvevo.uicommon.style.color

enum class ShimmerAngle(val angle: Float) {
    START_TO_END(0f),
    START_TOP_TO_BOTTOM_END(45f)
}
