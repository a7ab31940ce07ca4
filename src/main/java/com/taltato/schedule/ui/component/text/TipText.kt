package com.taltato.schedule.ui.component.text

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/** The vertical padding of a section title; buttons beside one take it too. */
val DIVIDER_TEXT_VERTICAL_PADDING = 8.dp

/** A note in small, muted type. */
@Composable
fun TipText(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = modifier.padding(horizontal = APP_HORIZONTAL_DP, vertical = DIVIDER_TEXT_VERTICAL_PADDING)
    )
}

/** [text] with its HTML tags (<strong>, <a>, ...) shown as styles. */
@Composable
fun HtmlText(text: String, modifier: Modifier = Modifier) {
    Text(AnnotatedString.fromHtml(text), modifier = modifier)
}
