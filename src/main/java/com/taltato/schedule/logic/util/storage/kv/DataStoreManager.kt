/*
 * Exposes settings as flows with defaults and as suspend save functions over the store owned by
 * the storage package's DataStoreManager. Reads go through its data, so read errors give defaults,
 * and writes go through its dataStore. Most settings use private keys with the generic read and
 * save helpers. Colour mode, haze blur, pure dark and the Supabase token reuse that object's
 * flows, and colour mode, motion blur and pure dark are saved through that package's
 * MutablePreferences extensions.
 */
package com.taltato.schedule.logic.util.storage.kv

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.taltato.schedule.logic.util.storage.saveColorMode
import com.taltato.schedule.logic.util.storage.saveMotionBlur
import com.taltato.schedule.logic.util.storage.savePureDark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.taltato.schedule.logic.util.storage.DataStoreManager as Storage

/**
 * 设置项的读写入口，与 logic.util.storage.DataStoreManager 共用同一个 DataStore 文件；
 * 两边都有的设置（颜色模式、纯黑、模糊、Supabase 令牌）读写同一个键
 */
object DataStoreManager {
    /** 可选项：label 用于显示，存储时只存 code */
    interface BaseChoice : com.talvevo.common.ui.model.BaseChoice

    /** 合肥校区电费查询所需的宿舍信息 */
    data class HefeiElectricStorage(val roomNumber: String, val buildingNumber: String)

    /**
     * The strings are the entry names in the shared file, so changing one loses what users saved
     * under it.
     */
    private val API_KEY = stringPreferencesKey("api_key")
    private val AUTO_TERM = booleanPreferencesKey("auto_term")
    private val AUTO_TERM_VALUE = intPreferencesKey("auto_term_value")
    private val CAMERA_DYNAMIC_RECORD = booleanPreferencesKey("camera_dynamic_record")
    private val CONTAINER_FILLED_STRATEGY = intPreferencesKey("container_filled_strategy")
    private val CONTAINER_SHARE = booleanPreferencesKey("container_share")
    private val CONTAINER_TILT = intPreferencesKey("container_tilt")
    private val CUSTOM_CALENDAR_SQUARE_ALPHA = floatPreferencesKey("custom_calendar_square_alpha")
    private val CUSTOM_CALENDAR_SQUARE_BLUR = floatPreferencesKey("custom_calendar_square_blur")
    private val CUSTOM_COLOR = longPreferencesKey("custom_color")
    private val CUSTOM_COLOR_STYLE = intPreferencesKey("custom_color_style")
    private val ENABLE_DATA_STORE = booleanPreferencesKey("enable_data_store")
    private val ENABLE_IGNORE_UNJOINED_GRADE_ITEMS = booleanPreferencesKey("enable_ignore_unjoined_grade_items")
    private val ENABLE_INFINITE_WHEEL_PICKER = booleanPreferencesKey("enable_infinite_wheel_picker")
    private val ENABLE_NEW_BOTTOM_BAR = booleanPreferencesKey("enable_new_bottom_bar")
    private val ENABLE_NEW_BOTTOM_BAR_SAFELY_PADDING = booleanPreferencesKey("enable_new_bottom_bar_safely_padding")
    private val ENABLE_SHOW_FOCUS_GRADE = intPreferencesKey("enable_show_focus_grade")
    private val ENABLE_SHOW_OVERDUE_FOCUS = booleanPreferencesKey("enable_show_overdue_focus")
    private val FOCUS_WIDGET_TEXT_SIZE = floatPreferencesKey("focus_widget_text_size")
    private val FORCE_WEBVIEW_DARK = booleanPreferencesKey("force_webview_dark")
    private val LANGUAGE = intPreferencesKey("language")
    private val LIVE_COURSE_REMINDER = booleanPreferencesKey("live_course_reminder")
    private val NAV_SPLASH_SCREEN = booleanPreferencesKey("nav_splash_screen")
    private val PREDICT = booleanPreferencesKey("predict")
    private val SCREEN_CORNER = floatPreferencesKey("screen_corner")
    private val SEARCH_SORT = stringPreferencesKey("search_sort")
    private val SHORTCUT_SORT = stringPreferencesKey("shortcut_sort")
    private val SHOW_BOTTOM_BAR_LABEL = booleanPreferencesKey("show_bottom_bar_label")
    private val UNI_APP_GRADE_COUNT = intPreferencesKey("uni_app_grade_count")
    private val UNI_APP_JWT = stringPreferencesKey("uni_app_jwt")

    /**
     * An absent key gives the default. map emits on every change of the whole file, so each of
     * these flows also re-emits its unchanged value when an unrelated setting is saved.
     */
    private fun <T> read(key: Preferences.Key<T>, default: T): Flow<T> = Storage.data.map { it[key] ?: default }

    /**
     * Each call is one edit, so saving two settings means two separate transactions.
     */
    private suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        Storage.dataStore.edit { it[key] = value }
    }

    val apiKey: Flow<String> = read(API_KEY, "")
    val autoTerm: Flow<Boolean> = read(AUTO_TERM, false)
    /**
     * Shares the storage object's COLOR_MODE entry and gives AUTO's code 0 when unset.
     */
    val colorMode: Flow<Int> = Storage.colorModeFlow
    /**
     * 0.6 and 0.2 are the values used until the user changes them.
     */
    val customCalendarSquareAlpha: Flow<Float> = read(CUSTOM_CALENDAR_SQUARE_ALPHA, 0.6f)
    val customCalendarSquareBlur: Flow<Float> = read(CUSTOM_CALENDAR_SQUARE_BLUR, 0.2f)
    /** -1L 表示未设置自定义取色 */
    val customColor: Flow<Long> = read(CUSTOM_COLOR, -1L)
    /** -1 表示未选择，主题按默认风格处理 */
    val customColorStyle: Flow<Int> = read(CUSTOM_COLOR_STYLE, -1)
    /** -1 表示未选择填充模式，由各容器自己决定 */
    val containerFilledStrategy: Flow<Int> = read(CONTAINER_FILLED_STRATEGY, -1)
    /**
     * enableCameraDynamicRecord starts off, while container sharing, the data store and forced
     * WebView dark start on.
     */
    val enableCameraDynamicRecord: Flow<Boolean> = read(CAMERA_DYNAMIC_RECORD, false)
    val enableContainerShare: Flow<Boolean> = read(CONTAINER_SHARE, true)
    val enableDataStore: Flow<Boolean> = read(ENABLE_DATA_STORE, true)
    val enableForceWebViewDark: Flow<Boolean> = read(FORCE_WEBVIEW_DARK, true)
    val enableIgnoreUnjoinedGradeItems: Flow<Boolean> = read(ENABLE_IGNORE_UNJOINED_GRADE_ITEMS, false)
    /**
     * Built by the storage object's HazeBlurCollector, so its default is decided there, not by
     * read.
     */
    val enableHazeBlur: Flow<Boolean> = Storage.hazeBlurFlow
    val enableInfiniteWheelPicker: Flow<Boolean> = read(ENABLE_INFINITE_WHEEL_PICKER, true)
    val enableNavSplashScreen: Flow<Boolean> = read(NAV_SPLASH_SCREEN, false)
    val enableNewBottomBar: Flow<Boolean> = read(ENABLE_NEW_BOTTOM_BAR, false)
    val enableNewBottomBarSafelyPadding: Flow<Boolean> = read(ENABLE_NEW_BOTTOM_BAR_SAFELY_PADDING, true)
    /**
     * Gives false when PURE_DARK was never saved.
     */
    val enablePureDark: Flow<Boolean> = Storage.pureDarkFlow
    /** 成绩自动检查模式的 code */
    val enableShowFocusGrade: Flow<Int> = read(ENABLE_SHOW_FOCUS_GRADE, 0)
    /** 聚焦是否显示已结束的课程 */
    val enableShowOverdueFocus: Flow<Boolean> = read(ENABLE_SHOW_OVERDUE_FOCUS, true)
    val enablePredict: Flow<Boolean> = read(PREDICT, true)
    /** Language 的 code，默认跟随系统 */
    val language: Flow<Int> = read(LANGUAGE, 2)
    /**
     * Live course reminders are off and the widget text size is 1.0 until saved.
     */
    val liveCourseReminder: Flow<Boolean> = read(LIVE_COURSE_REMINDER, false)
    val focusWidgetTextSize: Flow<Float> = read(FOCUS_WIDGET_TEXT_SIZE, 1.0f)
    /** 负数表示未设置，界面会先写入默认圆角 */
    val screenCorner: Flow<Float> = read(SCREEN_CORNER, -1f)
    /** 查询中心功能 id 的顺序，空列表表示初始顺序 */
    val searchSort: Flow<List<Int>> = read(SEARCH_SORT, "").map { s -> s.split(',').mapNotNull { it.toIntOrNull() } }
    /** 快捷方式 id 的顺序，空列表表示初始顺序 */
    val shortcutSort: Flow<List<String>> = read(SHORTCUT_SORT, "").map { s -> s.split(',').filter { it.isNotEmpty() } }
    val showBottomBarLabel: Flow<Boolean> = read(SHOW_BOTTOM_BAR_LABEL, true)
    /**
     * Uses the same SUPABASE_JWT entry as the storage object and is empty when never saved.
     */
    val supabaseJwt: Flow<String> = Storage.supabaseJwtFlow
    /** 负数表示还没有记录过成绩数 */
    val uniAppGradeCount: Flow<Int> = read(UNI_APP_GRADE_COUNT, -1)
    val uniAppJwt: Flow<String> = read(UNI_APP_JWT, "")

    suspend fun saveApiKey(value: String) = save(API_KEY, value)
    suspend fun saveAutoTerm(value: Boolean) = save(AUTO_TERM, value)
    suspend fun saveAutoTermValue(value: Int) = save(AUTO_TERM_VALUE, value)
    suspend fun saveCameraDynamicRecord(value: Boolean) = save(CAMERA_DYNAMIC_RECORD, value)
    /**
     * Takes the enum rather than a raw code and hands it to the storage package's saveColorMode
     * extension inside one edit. The storage object's saveColorModeSetting writes a raw code to
     * COLOR_MODE instead.
     */
    suspend fun saveColorMode(mode: Storage.ColorMode) {
        Storage.dataStore.edit { it.saveColorMode(mode) }
    }
    /**
     * Only the choice's code is stored. containerFilledStrategy gives that code back, or -1 when
     * nothing was chosen.
     */
    suspend fun saveContainerFilledStrategy(value: com.talvevo.common.ui.model.BaseChoice) = save(CONTAINER_FILLED_STRATEGY, value.code)
    suspend fun saveContainerShare(value: Boolean) = save(CONTAINER_SHARE, value)
    suspend fun saveContainerTilt(value: com.talvevo.common.ui.model.BaseChoice) = save(CONTAINER_TILT, value.code)
    suspend fun saveCustomColor(value: Long) = save(CUSTOM_COLOR, value)
    suspend fun saveEnableIgnoreUnjoinedGradeItems(value: Boolean) = save(ENABLE_IGNORE_UNJOINED_GRADE_ITEMS, value)
    suspend fun saveEnableNewBottomBar(value: Boolean) = save(ENABLE_NEW_BOTTOM_BAR, value)
    suspend fun saveEnableNewBottomBarSafelyPadding(value: Boolean) = save(ENABLE_NEW_BOTTOM_BAR_SAFELY_PADDING, value)
    /**
     * Stores the mode code read back by enableShowFocusGrade, which gives 0 when nothing was
     * saved.
     */
    suspend fun saveEnableShowFocusGrade(code: Int) = save(ENABLE_SHOW_FOCUS_GRADE, code)
    suspend fun saveEnableShowOverdueFocus(value: Boolean) = save(ENABLE_SHOW_OVERDUE_FOCUS, value)
    /**
     * Stores the choice's code, read back by language, which gives 2 until the user picks one.
     */
    suspend fun saveLanguage(value: com.talvevo.common.ui.model.BaseChoice) = save(LANGUAGE, value.code)
    suspend fun saveLiveCourseReminder(value: Boolean) = save(LIVE_COURSE_REMINDER, value)
    /**
     * Runs the same edit as the storage object's saveMotionBlur, so either entry point gives the
     * same result.
     */
    suspend fun saveMotionBlur(enabled: Boolean) {
        Storage.dataStore.edit { it.saveMotionBlur(enabled) }
    }
    suspend fun saveNavSplashScreen(value: Boolean) = save(NAV_SPLASH_SCREEN, value)
    suspend fun savePredict(value: Boolean) = save(PREDICT, value)
    /**
     * Hands the value to the storage package's savePureDark extension inside one edit.
     */
    suspend fun savePureDark(enabled: Boolean) {
        Storage.dataStore.edit { it.savePureDark(enabled) }
    }
    suspend fun saveScreenCorner(value: Float) = save(SCREEN_CORNER, value)
    /**
     * [3, 1, 2] is saved as "3,1,2" and read back as the same list. An empty list saves "", which
     * splits to [""] and reads back as an empty list, since "" is no int.
     */
    suspend fun saveSearchSort(ids: List<Int>) = save(SEARCH_SORT, ids.joinToString(","))
    /**
     * Ids are comma-joined, so an id holding a comma reads back as two ids. ["a", "b"] saves
     * "a,b", and an empty list reads back empty because blank parts are filtered.
     */
    suspend fun saveShortcutSort(ids: List<String>) = save(SHORTCUT_SORT, ids.joinToString(","))
    suspend fun saveShowBottomBarLabel(value: Boolean) = save(SHOW_BOTTOM_BAR_LABEL, value)
    /**
     * uniAppGradeCount gives -1 until a count is saved.
     */
    suspend fun saveUniAppGradeCount(value: Int) = save(UNI_APP_GRADE_COUNT, value)
    /** 统一认证登录成功后保存 uniApp 的令牌，uniAppJwt 由此读到 */
    suspend fun saveUniAppJwt(value: String) = save(UNI_APP_JWT, value)
    /**
     * Writes FORCE_WEBVIEW_DARK, which is read as enableForceWebViewDark and is on until saved.
     */
    suspend fun saveWebViewDark(value: Boolean) = save(FORCE_WEBVIEW_DARK, value)
}
