/*
 * Provides a rounded, card-coloured Surface that groups rows, and a clickable list row to place
 * inside it.
 */
package com.taltato.schedule.ui.component.container

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/** A rounded group of rows, inset from the screen's sides. */
@Composable
fun HorizontalRoundedCornerColumn(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The padding goes on the modifier that Surface receives, so it insets the card from the
    // screen instead of padding its content.
    Surface(
        modifier = modifier.padding(horizontal = APP_HORIZONTAL_DP, vertical = 5.dp),
        shape = RoundedCornerShape(16.dp),
        color = cardNormalColor()
    ) {
        Column(content = content)
    }
}

/** A row of such a group: [text] over [secondaryText]; a tap runs [onClick]. */
@Composable
fun CardListItem(onClick: () -> Unit, text: @Composable () -> Unit, secondaryText: @Composable (() -> Unit)? = null) {
    // clickable is set on the whole item, so the entire row takes the tap, not only its text.
    TransplantListItem(
        headlineContent = text,
        supportingContent = secondaryText,
        modifier = Modifier.clickable(onClick = onClick)
    )
}

