package com.talvevo.navigation.model.dest

import androidx.compose.runtime.Composable
import com.talvevo.common.ui.model.text.UiText

/**
 * 导航目的地：key 标识页面（也是共享容器的 key），Content 为页面内容
 */
abstract class Destination {
    abstract val key: String
    abstract val title: UiText
    abstract val icon: Int
    open val description: String? = null

    /**
     * 转场期间代替 Content 显示的占位内容；为 null 时总是显示 Content
     */
    open val placeHolder: (@Composable () -> Unit)? = null

    /**
     * 非 null 时覆盖控制器的启动占位设置
     */
    open val enforcePlaceHolder: Boolean? = null

    @Composable
    abstract fun Content()

    override fun toString(): String = key
}
