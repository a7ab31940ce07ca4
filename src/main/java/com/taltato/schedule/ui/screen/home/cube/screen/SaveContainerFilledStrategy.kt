/*
 * Saves the chosen shared-container filled strategy through DataStoreManager.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.model.choice.SharedContainerFilledStrategy

/**
 * 保存共享界面填充策略
 * */
internal suspend fun saveContainerFilledStrategy(filled: SharedContainerFilledStrategy) {
    // The strategy is passed on unchanged, and callers must call this from a coroutine.
    DataStoreManager.saveContainerFilledStrategy(filled)
}
