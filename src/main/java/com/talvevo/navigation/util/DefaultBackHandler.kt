/*
 * Connects the system predictive back gesture to NavigationController. Each progress event updates
 * the predictive pop, and the outcome is a confirm, a plain pop or a cancel.
 */
package com.talvevo.navigation.util

import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CancellationException

/**
 * 返回：栈中有可弹出的页面时拦截系统返回并随手势做预测返回
 */
@Composable
fun DefaultBackHandler() {
    val controller = LocalNavController.current
    // The handler is enabled only while a page can be popped.
    PredictiveBackHandler(enabled = controller.canPop()) { progress ->
        try {
            // Each gesture value is first mapped into the 1..predictiveMinValue range.
            progress.collect { event ->
                controller.updatePredictiveBack(controller.getPredictiveMaxValue(event.progress))
            }
            // 无手势的返回（按键）不产生进度：直接弹出
            if (controller.inPredictive) controller.confirmPredictiveBack() else controller.pop()
        } catch (e: CancellationException) {
            // A cancelled gesture animates back, and the exception is rethrown so cancellation
            // still propagates.
            controller.cancelPredictiveBack()
            throw e
        }
    }
}
