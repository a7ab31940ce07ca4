/*
 * A singleton navigation destination for community appointments, with a fixed key, a
 * string-resource title and an icon. Content shows AppointmentScreen with no injected view model.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.community.appointment.AppointmentScreen
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

object CommunityAppointmentDestination : NavDestination() {
    /**
     * Because this is an object with a constant key, every navigation to it uses the same key.
     */
    override val key: String = "community_appointment"
    override val title: StringResText = res(R.string.navigation_label_community_appointment)
    override val icon: Int = R.drawable.table_restaurant
    @Composable
    override fun Content() {
        AppointmentScreen()
    }
}
