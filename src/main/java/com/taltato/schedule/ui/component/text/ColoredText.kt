package com.taltato.schedule.ui.component.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text in the colour of where it stands (a button's content colour, say), [size] in sp (0: the style's own). */
@Composable
fun ColoredText(text: String, size: Int = 0, isBold: Boolean = false, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalContentColor.current,
        fontSize = if (size > 0) size.sp else TextUnit.Unspecified,
        fontWeight = if (isBold) FontWeight.Bold else null
    )
}
