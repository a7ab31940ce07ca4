package com.taltato.schedule.ui.component.text

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * A section of a settings page: its small title, and under it [content], which a tap on the title
 * folds away and brings back; [defaultIsExpanded] false starts it folded.
 */
@Composable
fun DividerTextExpandedWith(
    text: String,
    defaultIsExpanded: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    var expanded by rememberSaveable(text) { mutableStateOf(defaultIsExpanded) }
    Column {
        Text(
            text,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.clickable { expanded = !expanded }
                .padding(horizontal = APP_HORIZONTAL_DP, vertical = 8.dp)
        )
        AnimatedVisibility(expanded) { Column(content = content) }
    }
}
