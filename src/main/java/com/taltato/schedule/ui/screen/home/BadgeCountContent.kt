package com.taltato.schedule.ui.screen.home

import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

/** The badge of [LiquidButtonBadge]: the stored grade count, shown once there is one. */
@Composable
fun BadgeCountContent(count: State<Int>) {
    if (count.value > 0) Badge { Text(count.value.toString()) }
}

/** The icon under the badge. */
@Composable
fun LiquidButtonBadgeIcon() {
    Icon(painterResource(R.drawable.notifications), contentDescription = "成绩")
}
