/*
 * Applies transparent system bar colors through the Accompanist system UI controller, recomputing
 * icon darkness from the theme flag.
 */
package com.talvevo.uicommon.style.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

// 透明状态栏与导航栏，图标颜色随传入的主题切换
@Composable
fun TransparentSystemBars(isDarkTheme: Boolean) {
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful recomposition, so a changed isDarkTheme reaches the
    // bars.
    SideEffect {
        // The trailing false is isNavigationBarContrastEnforced, asking the system not to add a
        // contrast scrim.
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = !isDarkTheme,  //包含 navigation bar
            false
        )
    }
}
