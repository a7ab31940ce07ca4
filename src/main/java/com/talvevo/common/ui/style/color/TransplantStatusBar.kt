/*
 * Makes the status and navigation bars transparent through Accompanist's system UI controller. One
 * overload picks icon darkness from a dark-theme flag. The others derive it from a background
 * color's luminance, and the last also resets icons to the system theme when disposed.
 */
package com.talvevo.common.ui.style.color

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun TransparentSystemBars(inDark: Boolean) {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = !inDark,
            isNavigationBarContrastEnforced = false
        )
    }
}

@Composable
fun TransparentSystemBars2(color:Color? = null) {
    if (color == null) return
    val systemUiController = rememberSystemUiController()
    // Luminance above 0.5 counts as light, so white (1.0) gets dark icons.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = color.luminance() > 0.5f,
            isNavigationBarContrastEnforced = false
        )
    }
}

@Composable
fun TransparentSystemBars(color:Color? = null) {
    val systemUiController = rememberSystemUiController()
    // 如果你想要在组件销毁后恢复某些设置，可以使用DisposableEffect来管理状态
    val inDark = isSystemInDarkTheme()
    // Keyed on color: a change runs the old onDispose before the new color applies. A null color
    // applies nothing but still registers the reset.
    DisposableEffect(color) {
        if (color != null) {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = color.luminance() > 0.5f,
                isNavigationBarContrastEnforced = false
            )
        }
        // Uses the system theme read at composition, so light mode gets dark icons.
        onDispose {
            systemUiController.setSystemBarsColor(
                color = Color.Transparent,
                darkIcons = !inDark,
                isNavigationBarContrastEnforced = false
            )
        }
    }
}
