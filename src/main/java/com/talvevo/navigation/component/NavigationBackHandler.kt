/*
 * Back handler that swallows every back event while composed.
 */
package com.talvevo.navigation.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * 拦截返回，不做任何事（转场中或控制中心时使用）
 */
@Composable
fun NavigationBackHandler() {
    BackHandler(enabled = true) {}
}
