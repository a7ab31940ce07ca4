/*
 * Composable that draws the search drawable resource as a Material 3 icon.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun SearchUIIcon() {
    // A null contentDescription marks the icon as decorative, so screen readers skip it.
    Icon(painter = painterResource(id = R.drawable.search),  contentDescription = null)
}
