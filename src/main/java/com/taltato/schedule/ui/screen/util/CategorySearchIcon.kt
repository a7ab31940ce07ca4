/*
 * Draws the category-search drawable as a Material icon, tinted with the caller's color and with
 * no content description.
 */
package com.taltato.schedule.ui.screen.util

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun CategorySearchIcon(contentColor: Color) {
    Icon(painterResource(R.drawable.category_search),null, tint = contentColor)
}
