/*
 * Makes the system bars transparent, with the icon color following the theme mode.
 */
package com.taltato.schedule.ui.style.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun TransparentSystemBars(darkMode: Boolean) {
    //获取UI控制器
    val systemUiController = rememberSystemUiController()
    // Runs after each successful recomposition; dark icons are used only when darkMode is false,
    // so the icons contrast with the background.
    SideEffect {
        //设置状态栏图标颜色
        systemUiController.setSystemBarsColor(
            color = Color.Transparent
            , darkIcons = !darkMode, isNavigationBarContrastEnforced = false
        )
    }
}
