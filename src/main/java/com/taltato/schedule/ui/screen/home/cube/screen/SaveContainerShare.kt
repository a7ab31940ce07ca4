/*
 * Saves the container-share flag as the inverse of its current state.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

/**
* 保存共享界面
* */
internal suspend fun saveContainerShare(containerShare: State<Boolean>) {
    // For example, a value of true stores false.
    DataStoreManager.saveContainerShare(!containerShare.value)
}
