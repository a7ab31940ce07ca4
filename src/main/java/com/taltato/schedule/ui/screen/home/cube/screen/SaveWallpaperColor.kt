/*
 * Extracts a color from the wallpaper bitmap in the given state, if one is set, and saves it as
 * the custom color through DataStoreManager.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.util.extractColor

internal suspend fun saveWallpaperColor(wallpaper: MutableState<Bitmap?>){
    val bitmap = wallpaper.value ?: return
    val color = extractColor(bitmap)
    DataStoreManager.saveCustomColor(color)
}
