/*
 * Converts a layout's pixel size into Dp with the current density and passes width and height to a
 * callback whenever onSizeChanged fires. The plain function form applies the same modifier to a
 * modifier passed in.
 */
package com.taltato.schedule.ui.util.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * 获取 Dp尺寸 的 modifier，由 [LocalDensity] 测量
 * */
@Composable
fun Modifier.measureDpSize(onSize: (Dp, Dp) -> Unit): Modifier {
    val density = LocalDensity.current
    val latestOnSize = rememberUpdatedState(onSize)
    // Keying on the updated-state holder lets the lambda always call the newest onSize without
    // being rebuilt. A new density does rebuild it: 300 px at density 2 reports 150 dp.
    val updater = remember(density, latestOnSize) {
        { size: IntSize ->
            latestOnSize.value(
                density.run { size.width.toDp() },
                density.run { size.height.toDp() }
            )
        }
    }
    return then(Modifier.onSizeChanged(updater))
}

/** [modifier] with [measureDpSize], for a caller that hands the measured modifier on. */
@Composable
@JvmName("measureDpSizeOf")
fun measureDpSize(modifier: Modifier, onSize: (Dp, Dp) -> Unit): Modifier = modifier.measureDpSize(onSize)
