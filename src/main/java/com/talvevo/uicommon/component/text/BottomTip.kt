/*
 * Shows an optional gray 14sp line of text, centered across the full width and inset by the app's
 * standard horizontal margin; a null text leaves an empty row.
 */
package com.talvevo.uicommon.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * 底部提示
 */
@Composable
fun BottomTip(text: String?) {
    // Centering is done by the Row, so the Text keeps its own width and wraps only when longer
    // than the padded width.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = APP_HORIZONTAL_DP),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        text?.let {
            Text(text = it, color = Color.Gray, fontSize = 14.sp)
        }
    }
}
