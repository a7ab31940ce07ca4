/*
 * Lists the selectable app languages as DataStoreManager.BaseChoice entries. Each entry pairs a
 * string-resource label with its own integer code, 0 through 2.
 */
package com.taltato.schedule.logic.enumeration

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res

enum class Language(
    override val label: UiText,
    override val code: Int
) : DataStoreManager.BaseChoice {
    CHINESE_SIMPLY(res(R.string.app_settings_language_choice_simplified_chinese), 0),
    ENGLISH(res(R.string.app_settings_language_choice_english), 1),
    AUTO(res(R.string.app_settings_language_choice_auto), 2);
}
