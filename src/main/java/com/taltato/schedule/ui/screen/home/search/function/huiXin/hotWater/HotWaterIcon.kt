/*
 * Renders the water_voc drawable resource as a Material 3 Icon composable.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.hotWater

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun HotWaterIcon() {
    // Without a tint argument, Icon applies the surrounding content color.
    Icon(painter = painterResource(id = R.drawable.water_voc), contentDescription = "")
}
