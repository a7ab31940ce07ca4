/*
 * Shifts a colour toward black or white by a signed fraction, choosing the direction from the sign
 * and the mode.
 */
package com.taltato.schedule.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * 加深颜色：向远离背景的方向混合，浅色模式混向黑色，深色模式混向白色；负数则反向变浅
 * @param fraction 混合比例，0 不变
 * @param isDark 是否深色模式
 */
fun Color.deepen(fraction: Float, isDark: Boolean): Color {
    val toward = if ((fraction >= 0f) != isDark) Color.Black else Color.White
    // The target keeps this colour's alpha, so only the colour channels move; a fraction of -1.5
    // becomes 1, a full shift.
    return lerp(this, toward.copy(alpha = alpha), kotlin.math.abs(fraction).coerceAtMost(1f))
}
