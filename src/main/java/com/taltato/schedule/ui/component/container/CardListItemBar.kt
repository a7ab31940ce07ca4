package com.taltato.schedule.ui.component.container

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card list item with a [bottomBar] under its texts; [actions] (a click) acts on the whole card. */
@Composable
fun CardListItem(
    headline: @Composable () -> Unit,
    overline: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    bottomBar: @Composable (() -> Unit)? = null,
    actions: Modifier = Modifier,
) {
    CustomCard(color = cardNormalColor(), modifier = actions) {
        Column {
            TransplantListItem(headline, overline, supportingText, trailingContent, extraPadding = false)
            bottomBar?.let { Column(Modifier.padding(start = 16.dp, bottom = 12.dp)) { it() } }
        }
    }
}
