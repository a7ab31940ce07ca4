package com.taltato.schedule.ui.model

import androidx.annotation.DrawableRes

/** The icon source of a floating navigation bar item. */
sealed interface NavigationBarIcon {
    data class Resource(@DrawableRes val id: Int) : NavigationBarIcon
}
