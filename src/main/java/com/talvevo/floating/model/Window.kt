/*
 * Base class for each floating window. It supplies a key, a title and content, and may override
 * the enter and exit animation.
 */
package com.talvevo.floating.model

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.floating.model.anim.ForegroundEffect

/**
 * 浮窗：key 标识浮窗（也是共享容器的 key），Content 在全屏的 Box 中绘制
 */
abstract class Window {
    /**
     * Also used as the SharedRegistry key when the window is pushed or popped.
     */
    abstract val key: String
    abstract val title: UiText

    /**
     * 浮窗自身的进入 / 退出动画
     */
    open val animation: ForegroundEffect = ForegroundEffect(
        fadeIn() + scaleIn(initialScale = 0.9f),
        fadeOut() + scaleOut(targetScale = 0.9f),
    )

    @Composable
    abstract fun BoxScope.Content()

    /**
     * Layer gives Content a full-size Box to draw into, so Content can use BoxScope alignment.
     */
    @Composable
    fun Layer() {
        Box(Modifier.fillMaxSize()) { Content() }
    }

    override fun toString(): String = key
}
