/*
 * Draws the calendar drawable as a Material 3 icon at Icon's default size, tinted with the current
 * content color.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.card

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun SchoolCardCalendarIcon(){
    Icon(painter = painterResource(id = R.drawable.calendar), contentDescription = "")
}
