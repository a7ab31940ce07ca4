/*
 * Draws the flash-on drawable as a Material icon, tinted with the caller's color.
 */
package com.taltato.schedule.ui.screen.util

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R

@Composable
fun FlashOnIcon(contentColor: Color) {
    // Sized to a fixed 25.5 dp; the null content description marks the icon as decorative for
    // accessibility.
    Icon(painterResource(R.drawable.flash_on),null,Modifier.size(25.5.dp), tint = contentColor)
}
