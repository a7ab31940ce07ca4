/*
 * Runs ScreenCornerHelper against the host Android view from a launched effect.
 */
package com.talvevo.container.component.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import com.zaldevan.common.helper.ScreenCornerHelper

@Composable
fun ScreenCornerInit() {
    val view = LocalView.current
    // Keying on the view reruns the helper only when the hosting view changes.
    LaunchedEffect(view) {
        //修复圆角
        ScreenCornerHelper(view)
    }

}
