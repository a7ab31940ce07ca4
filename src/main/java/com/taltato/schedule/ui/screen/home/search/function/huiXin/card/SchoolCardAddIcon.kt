/*
 * Draws the add drawable as a Material 3 icon with a null content description, so accessibility
 * services skip it.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.card

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun SchoolCardAddIcon(){
    Icon(painter = painterResource(id = R.drawable.add), contentDescription = null)
}
