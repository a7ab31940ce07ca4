/*
 * Holds the app's one Preferences DataStore and the keys and flows of the appearance and account
 * settings. Reads go through data, which swaps an IOException for empty preferences so each flow
 * falls back to its default; writes go through edit on the same store. The kv package's
 * DataStoreManager reads and writes this same store through the internal data and dataStore.
 */
package com.taltato.schedule.logic.util.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.taltato.schedule.application.MyApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.io.IOException

/** 应用唯一的 Preferences DataStore 文件，kv 包的 DataStoreManager 也读写它 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

object DataStoreManager {
    // This is a getter, but the preferencesDataStore delegate gives back the same store instance
    // on every call. MyApplication.context has to be available by the first read.
    internal val dataStore: DataStore<Preferences> get() = MyApplication.context.dataStore

    /** 读取失败（文件损坏等 IO 错误）时按空设置处理，各项取默认值 */
    internal val data: Flow<Preferences>
        get() = dataStore.data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }

    // The strings are the names stored in the file, so renaming one leaves the saved value unread.
    // The kv object keeps its own keys in the same file, so a name used in both refers to the same
    // entry.
    val ANIMATION_TYPE = intPreferencesKey("animation_type")
    val COLOR_MODE = intPreferencesKey("color_mode")
    val HAZE_BLUR = booleanPreferencesKey("haze_blur")
    val MOTION_BLUR = booleanPreferencesKey("motion_blur")
    val MOTION_ANIMATION_TYPE = booleanPreferencesKey("motion_animation_type")
    val PURE_DARK = booleanPreferencesKey("pure_dark")
    val TRANSITION = booleanPreferencesKey("transition")
    val SHOW_FOCUS = booleanPreferencesKey("show_focus")
    val SHOW_CLOUD_FOCUS = booleanPreferencesKey("show_cloud_focus")
    val FOCUS_SHOW_SHOWER = booleanPreferencesKey("focus_show_shower")
    val FOCUS_SHOW_WEATHER_WARN = booleanPreferencesKey("focus_show_weather_warn")
    val STU_COOKIE = stringPreferencesKey("stu_cookie")
    val SUPABASE_JWT = stringPreferencesKey("supabase_jwt")
    val SUPABASE_REFRESH_TOKEN = stringPreferencesKey("supabase_refresh_token")
    val SUPABASE_AUTO_CHECK = booleanPreferencesKey("supabase_auto_check")
    val SUPABASE_FILTER_EVENT = booleanPreferencesKey("supabase_filter_event")
    val USE_CAPTCHA = booleanPreferencesKey("use_captcha")
    val USE_CAPTCHA_AUTO = booleanPreferencesKey("use_captcha_auto")

    /** 颜色模式，存储其 code；ON/OFF 是 LIGHT/DARK 的旧名 */
    enum class ColorMode(val code: Int) {
        // colorModeFlow gives AUTO's code 0 when nothing is saved.
        AUTO(0), LIGHT(1), DARK(2);

        companion object {
            /**
             * These are the same instances as LIGHT and DARK, so they store codes 1 and 2 and
             * compare equal to them.
             */
            val ON = LIGHT
            val OFF = DARK
        }
    }

    val hazeBlurKey = HAZE_BLUR
    val motionBlurKey = MOTION_BLUR
    val motionAnimationTypeKey = MOTION_ANIMATION_TYPE
    val pureDarkKey = PURE_DARK
    val transitionKey = TRANSITION

    // Each collection starts a new collection of data and hands its own FlowCollector to
    // HazeBlurCollector, which receives every Preferences value.
    val hazeBlurFlow: Flow<Boolean> = flow { data.collect(HazeBlurCollector(this)) }
    val enableHazeBlur: Flow<Boolean> = hazeBlurFlow
    val motionBlurFlow: Flow<Boolean> = flow { data.collect(MotionBlurCollector(this)) }
    val transitionFlow: Flow<Boolean> = flow { data.collect(TransitionCollector(this)) }
    val motionAnimationTypeFlow: Flow<Boolean> = flow { data.collect(MotionAnimationTypeCollector(this)) }
    // Unlike the flows above, these map directly, giving false, AUTO (0) and an empty string when
    // the key is absent.
    val pureDarkFlow: Flow<Boolean> = data.map { it[PURE_DARK] ?: false }
    val colorModeFlow: Flow<Int> = data.map { it[COLOR_MODE] ?: ColorMode.AUTO.code }
    val supabaseJwtFlow: Flow<String> = data.map { it[SUPABASE_JWT] ?: "" }

    // edit runs as one read-modify-write transaction and returns once the change is written to
    // disk.
    suspend fun saveBoolean(key: Preferences.Key<Boolean>, value: Boolean) {
        dataStore.edit { it[key] = value }
    }

    // Any int is stored as given and comes back unchanged from colorModeFlow.
    suspend fun saveColorModeSetting(code: Int) {
        dataStore.edit { it[COLOR_MODE] = code }
    }

    suspend fun saveHazeBlur(enabled: Boolean) {
        dataStore.edit { it.saveHazeBlur(enabled) }
    }

    suspend fun saveMotionBlur(enabled: Boolean) {
        dataStore.edit { it.saveMotionBlur(enabled) }
    }

    suspend fun saveMotionAnimation(enabled: Boolean) {
        dataStore.edit { it.saveMotionAnimation(enabled) }
    }

    suspend fun saveTransition(enabled: Boolean) {
        dataStore.edit { it[TRANSITION] = enabled }
    }
}
