/*
 * Draws the liquid button icon inside a Material 3 BadgedBox and hands the count State to
 * BadgeCountContent for the badge.
 */
package com.taltato.schedule.ui.screen.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * As a RowScope extension, it can only be called from within a row scope.
 */
@Composable
fun RowScope.LiquidButtonBadge(count:State<Int>){
    BadgedBox(
        badge = {
            BadgeCountContent(count)
        },
        content = {
            LiquidButtonBadgeIcon()
        },
    )
}
