/*
 * Registers a static holiday destination whose content is HolidayScreen, with no injected
 * dependencies or arguments.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.my.holiday.HolidayScreen
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object HolidayDestination : NavDestination() {
    override val key: String = "holiday"

    override val title: StringResText = res(R.string.navigation_label_holiday)

    override val icon: Int = R.drawable.beach_access

    @Composable
    override fun Content() {
        // HolidayScreen takes no parameters, so nothing is read from the navigation dependencies
        // here.
        HolidayScreen()
    }
}
