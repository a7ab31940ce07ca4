package com.talvevo.navigation.component

import androidx.compose.runtime.Composable

import com.talvevo.navigation.util.DefaultBackHandler

/**
 * 仅安装默认返回处理的内容
 */
internal val navHostSecondBackHandlerContent: @Composable () -> Unit = {
    DefaultBackHandler()
}
