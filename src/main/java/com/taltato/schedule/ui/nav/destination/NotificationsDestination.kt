/*
 * Describes the notification-center navigation entry, whose body renders NotificationsScreen with
 * no view model passed in.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.my.notification.NotificationsScreen
import com.talvevo.common.ui.util.res

object NotificationsDestination : NavDestination() {
    /**
     * The key differs from the destination name, and the icon is shared with
     * NotificationBoxDestination.
     */
    override val key = "notification_center"
    override val title = res(R.string.navigation_label_notifications)
    override val icon = com.taltato.schedule.R.drawable.notifications

    @Composable
    override fun Content() {
        NotificationsScreen()
    }
}
