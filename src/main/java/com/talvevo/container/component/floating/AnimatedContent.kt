package com.talvevo.container.component.floating

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import com.talvevo.container.util.LocalSharedRegistrySafely

/**
 * 一个带动画的内容容器。
 * - 若存在 SharedRegistry：visible 切换时使用 registry 的 push / pop 动画淡入淡出，
 *   返回时调用 registry.pop(key)，并在其回调中调用 onClosed；
 * - 若没有 SharedRegistry：visible 为 true 时直接显示 content，返回时直接调用 onClosed。
 */
@Composable
fun AnimatedContent(
    visible: Boolean,
    key: String,
    onClosed: () -> Unit,
    content: @Composable () -> Unit,
) {
    val registry = LocalSharedRegistrySafely.current

    if (registry != null) {
        // 有共享容器：走完整 push / pop 语义
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = registry.pushAnimation),
            exit = fadeOut(animationSpec = registry.popAnimation),
        ) {
            // Kept inside AnimatedVisibility, so back presses are intercepted only while the
            // content is composed, fade-out included.
            BackHandler {
                // onClosed goes through pop's callback rather than running directly, so the caller
                // is notified when the registry calls back.
                registry.pop(key) { onClosed() }
            }
            content()
        }
    } else {
        // 没有共享容器：直接显示，没有动画
        if (visible) {
            // Registered only while visible is true.
            BackHandler {
                // 没有 registry，就当做最简单的本地关闭
                onClosed()
            }
            content()
        }
    }
}
