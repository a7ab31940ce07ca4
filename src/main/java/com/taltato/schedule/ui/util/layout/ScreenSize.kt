/*
 * Scales a width and height by screen density and an extra factor into whole pixels.
 */
package com.taltato.schedule.ui.util.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/**
 * 获取相应的 壁纸尺寸
 *
 * @return width x height (px)
 * */
@Composable
fun rememberDesiredWallpaperSize(width: Int, height: Int, scale: Float = 1f): Pair<Int, Int> {
    val density = LocalDensity.current.density
    // toInt truncates: 101 at density 2.75 and scale 1 gives 277.
    val px = (width * density * scale).toInt() to (height * density * scale).toInt()
    return px
}
