/*
 * Draws an optional caption of small gray text, centered across the full width.
 */
package com.taltato.schedule.ui.UIUtils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun BottomTip(text: String?){
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A null text still composes the full-width row, just with no child inside it.
        if (text != null){
            Text(text, color = Color.Gray, fontSize = 14.sp)
        }
    }
}
