/*
 * Shows an optional caption as gray, centered 14sp text inside a full-width row that uses the
 * shared horizontal app margin.
 */
package com.talvevo.common.ui.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

@Composable
fun BottomTip(s: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = APP_HORIZONTAL_DP),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // When s is null, the Row is still laid out across the full width but draws no text.
        s?.let {
            Text(
                text = it,
                color = Color.Gray,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
