/*
 * Takes over system back only while a window is in the stack, and then closes the top one through
 * the controller.
 */
package com.talvevo.floating.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.talvevo.floating.util.localFloatingController

/**
 * 有浮窗时，返回关闭最上层浮窗
 */
@Composable
fun FloatingBackHandler() {
    val controller = localFloatingController.current
    BackHandler(enabled = controller.stack.isNotEmpty()) { controller.pop() }
}
