/*
 * Draws the Material filled back-arrow vector as an icon composable, labelled "Add Button" for
 * accessibility services.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun AddButtonIcon() {
    Icon(Icons.Filled.ArrowBack, contentDescription = "Add Button")
}
