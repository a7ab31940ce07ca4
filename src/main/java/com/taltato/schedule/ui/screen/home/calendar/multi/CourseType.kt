/*
 * Enumerates the calendar sources as BaseChoice options, each pairing a numeric code with a label
 * drawn from string resources.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import com.taltato.schedule.R
import com.talvevo.common.ui.model.BaseChoice
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.res

/**
 * Codes run 0 to 4 in declaration order, so each code matches its ordinal; reordering entries
 * would break that match.
 */
enum class CourseType(override val code: Int, override val label: UiText) : BaseChoice {
    JXGLSTU(0, res(R.string.app_settings_default_calendar_choice_jxglstu)),
    COMMUNITY(1, res(R.string.app_settings_default_calendar_choice_community)),
    UNI_APP(2, res(R.string.app_settings_default_calendar_choice_uni_app)),
    ZHI_JIAN(3, res(R.string.app_settings_default_calendar_choice_zhi_jian)),
    JXGLSTU2(4, res(R.string.app_settings_default_calendar_choice_jxglstu_2)),
}
