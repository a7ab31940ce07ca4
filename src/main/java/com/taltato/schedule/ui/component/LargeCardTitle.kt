/*
 * Renders a title as one 28 sp line, cut with an ellipsis when too long; instances can be called
 * as composable lambdas.
 */
package com.taltato.schedule.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

private class LargeCardTitle(
    val title: String
):@Composable ()-> Unit{

    @Composable
    override fun invoke() {
        Text(
            text = title,
            fontSize = 28.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
