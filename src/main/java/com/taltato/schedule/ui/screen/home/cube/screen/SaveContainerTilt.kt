/*
 * Saves the shared-container tilt choice through DataStoreManager.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.model.choice.ZaldeVanTilt

/**
 * 保存共享界面倾斜设置
 * */
internal suspend fun saveContainerTilt(tilt: ZaldeVanTilt) {
    // The tilt value is passed on unchanged.
    DataStoreManager.saveContainerTilt(tilt)
}
