/*
 * Raises the refreshing flag; it is suspend, but only writes the state.
 */
package com.taltato.schedule.ui.screen.guest

import androidx.compose.runtime.MutableState

/**
 * 设置刷新状态
 *
 * @param refreshing 是否刷新中
 */
internal suspend fun setRefreshingTrue(refreshing: MutableState<Boolean>) {
    refreshing.value = true
}
