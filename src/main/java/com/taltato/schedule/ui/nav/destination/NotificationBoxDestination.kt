/*
 * Describes the notification-box navigation entry; its body renders NotificationBoxScreen without
 * reading any navigation dependencies.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.my.webLab.NotificationBoxScreen
import com.talvevo.common.ui.util.res

object NotificationBoxDestination : NavDestination() {
    override val key = "notification_box"
    override val title = res(R.string.navigation_label_notification_box)
    /**
     * Same drawable as NotificationsDestination; the key and title are what differ.
     */
    override val icon = com.taltato.schedule.R.drawable.notifications

    @Composable
    override fun Content() {
        NotificationBoxScreen()
    }
}
