package com.taltato.schedule.ui.model

import androidx.annotation.DrawableRes

/**
 * One item of a classic bottom bar: [id] is its navigation route, [iconID] the outlined icon and
 * [iconID_Focused] the filled one shown while it is selected.
 */
data class NavigationBarItemData(
    val id: String,
    val label: String,
    @DrawableRes val iconID: Int,
    @DrawableRes val iconID_Focused: Int
) {
    val route: String get() = id
    val icon: Int get() = iconID
    val filledIcon: Int get() = iconID_Focused
}
