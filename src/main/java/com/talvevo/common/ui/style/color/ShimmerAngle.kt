/*
 * Lists the rotation, in degrees, that shimmerEffect applies to its band.
 */
package com.talvevo.common.ui.style.color

enum class ShimmerAngle(val angle: Float) {
    START_TO_END(0f),
    START_TOP_TO_BOTTOM_END(45f)
}
