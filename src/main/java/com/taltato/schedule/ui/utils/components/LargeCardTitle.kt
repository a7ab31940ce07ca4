/*
 * Shows a card title as one line of 28sp text, ending in an ellipsis when it is too long.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun LargeCardTitle(
    title: String,
) {
    Text(
        text = title,
        fontSize = 28.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
