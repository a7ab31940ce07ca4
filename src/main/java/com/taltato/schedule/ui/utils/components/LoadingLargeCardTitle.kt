/*
 * Shows the title exactly like LargeCardTitle: one line of 28sp text, ending in an ellipsis when
 * it overflows.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun LoadingLargeCardTitle(
    title: String,
) {
    Text(
        text = title,
        fontSize = 28.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
