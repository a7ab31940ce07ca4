/*
 * Registers the timetable settings page as a navigation destination, with a fixed key, a literal
 * title and the calendar icon.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.cube.screen.CalendarSettingsScreen
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

object SettingsCalendarDestination : NavDestination() {
    override val key = "settings_calendar"
    override val title: UiText = text("课程表设置")
    override val icon = R.drawable.calendar

    @Composable
    override fun Content() {
        // The screen is composed with no arguments or dependencies.
        CalendarSettingsScreen()
    }
}
