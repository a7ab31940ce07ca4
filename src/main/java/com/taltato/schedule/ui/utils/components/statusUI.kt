/*
 * Shows a centered status placeholder: a 100 dp icon stacked above a line of text, both colored
 * with the theme's primary color. EmptyUI and DevelopingUI each pass a fixed drawable resource and
 * caption to statusUI, which loads the icon by resource ID; statusUI2 draws the same layout from
 * an ImageVector.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.taltato.schedule.R

@Composable
fun EmptyUI() {
    // The icon and caption are hard-coded, so callers cannot change either one.
    statusUI(R.drawable.manga,"结果为空")
}
@Composable
fun DevelopingUI() {
    statusUI(R.drawable.sdk,"正在开发")
}
@Composable
fun statusUI(iconRes: Int, text: String) {
    // Each Row fills the width and centers its single child, so the icon and text line up on the
    // same vertical axis.
    Column  {
        Row (
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            // The tint repaints the drawable in the primary color instead of its own colors.
            Icon(painter = painterResource(iconRes), "", modifier = Modifier.size(100.dp), tint = MaterialTheme.colorScheme.primary)
        }
        Row (
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            Text(text, color = MaterialTheme.colorScheme.primary)
        }

    }
}

@Composable
fun statusUI2(painter: ImageVector, text: String) {
    Column  {
        Row (
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            // Here the icon comes straight from the ImageVector, so no resource lookup takes
            // place.
            Icon(painter, "", modifier = Modifier.size(100.dp), tint = MaterialTheme.colorScheme.primary)
        }
        Row (
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ){
            Text(text, color = MaterialTheme.colorScheme.primary)
        }

    }
}
