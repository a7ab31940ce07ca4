/*
 * Registers the holiday screen as a navigation destination under the key "holiday", with its label
 * and icon. It reads nothing from the dependency map and simply shows HolidayScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.my.holiday.HolidayScreen
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object HolidayDestination : NavDestination() {
    override val key: String = "holiday"
    override val title: StringResText = res(R.string.navigation_label_holiday)
    override val icon: Int = R.drawable.beach_access

    @Composable
    override fun Content() {
        HolidayScreen()
    }
}
