/*
 * Routes the system back gesture to popBackStackForTransition: when enabled, the predictive
 * handler reports a page scale through onScale as the gesture moves, otherwise a plain handler
 * just pops.
 */
package com.talvevo.transition.util

import androidx.activity.BackEventCompat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

// 返回手势进度为 1 时页面缩小的比例
private const val targetScale = 0.075f

@Composable
fun TransitionBackHandler(
    navController: NavHostController,
    enabled: Boolean,
    onScale: (Float) -> Unit
) {
    if (enabled) {
        PredictiveBackHandler(
            onBack = remember<suspend (Flow<BackEventCompat>) -> Unit>(onScale, navController) {
                { progress ->
                    var scale = 1f
                    try {
                        // Progress runs from 0 to 1, so 0.4 gives a scale of 0.97 and full
                        // progress gives 0.925.
                        progress.collect { event ->
                            // 随手势进度缩小,手势取消时恢复原大小
                            scale = 1f - event.progress * targetScale
                            onScale(scale)
                        }
                        // Reached only once the gesture completes; the last scale is reported
                        // again before the pop.
                        onScale(scale)
                        popBackStackForTransition(navController)
                    } catch (e: CancellationException) {
                        // Cancelling the gesture lands here, restoring full size without popping.
                        onScale(1f)
                    }
                }
            }
        )
    } else {
        BackHandler(
            onBack = remember(navController) { { popBackStackForTransition(navController) } }
        )
    }
}
