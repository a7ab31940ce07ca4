/*
 * Loads the app's search drawable through painterResource and shows it as a Material 3 icon.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun SearchIcon() {
    // Icon tints the painter with the surrounding content color by default.
    Icon(painterResource(R.drawable.search), contentDescription = "description")
}
