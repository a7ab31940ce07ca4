/*
 * Shows a loading indicator that pulses between full and 70% scale, with an optional caption below
 * it. LoadingUI owns the pulse state and its looping timer, and LoadingScreen only centers that
 * same UI on the screen.
 */
package com.talvevo.common.ui.component.status

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.LoadingIndicatorDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.talvevo.common.ui.style.align.CenterScreen
import com.talvevo.common.ui.style.align.ColumnVertical

import kotlinx.coroutines.delay

/**  加载动画组件 */
@Composable
fun LoadingUI(text: String? = null, sizeX: Int = 2) {
    //定义加载样式
    val indeterminate = LoadingIndicatorDefaults.IndeterminateIndicatorPolygons
    // The indicator morphs through these shapes in list order; reading index 4 needs the default
    // indeterminate list to hold at least five polygons.
    val loadingIndicatorPolygons = listOf(
        indeterminate[0], indeterminate[1], indeterminate[4], indeterminate[2],
        LoadingIndicatorDefaults.DeterminateIndicatorPolygons[0]
    )
    var isLarge by remember { mutableStateOf(true) }
    // The 650 ms tween matches the flip delay below, so each animation ends just as the target
    // flips, keeping the pulse continuous.
    val scale by animateFloatAsState(if (isLarge) 1f else .7f, animationSpec = tween(650), label = "")
    // The Unit key starts this loop once, and it is cancelled when LoadingUI leaves composition.
    LaunchedEffect(Unit) {
        while (true) {
            isLarge = !isLarge
            delay(650)
        }
    }
    ColumnVertical(Modifier.fillMaxWidth()) {
        // The base size is multiplied by sizeX, so the default 2 doubles it; the scale modifier
        // then shrinks only the drawing, not the layout size.
        LoadingIndicator(
            modifier = Modifier
                .size(LoadingIndicatorDefaults.IndicatorSize * sizeX)
                .scale(scale),
            polygons = loadingIndicatorPolygons,
        )
        // A null text leaves out both the spacer and the caption.
        text?.let{
            Spacer(Modifier.height(2.dp))
            Text(it, color = MaterialTheme.colorScheme.primary)
        }
    }
}

/**  加载动画屏幕 */
@Composable
fun LoadingScreen(
    text: String? = null,
    sizeX: Int = 2
){
    CenterScreen {
        LoadingUI(text, sizeX)
    }
}
