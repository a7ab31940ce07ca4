/*
 * Holds a composable lambda that draws the mode_of_travel drawable as a Material 3 Icon, passed as
 * a leading slot.
 */
package com.taltato.schedule.ui.screen.home.search.function.sport.lepao

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

internal val modeOfTravelIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.mode_of_travel), contentDescription = "")
}
