package com.taltato.schedule.ui.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * One line of text whose size follows [maxHeightDp]: its line fills about that height (a window's
 * title beside a button of the same height). Before the height is known (0.dp) it keeps 16sp.
 */
@Composable
fun AutoSizeText(text: String, maxHeightDp: Dp, modifier: Modifier = Modifier) {
    val size = with(LocalDensity.current) { if (maxHeightDp.value > 0f) (maxHeightDp * 0.6f).toSp() else 16.sp }
    Text(text, modifier, fontSize = size, fontWeight = FontWeight.Bold, maxLines = 1)
}
