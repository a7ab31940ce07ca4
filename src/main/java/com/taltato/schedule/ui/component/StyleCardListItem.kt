package com.taltato.schedule.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.CardListItem
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/** The app's horizontal margin, under the name the flat components use. */
fun appHorizontalDp() = APP_HORIZONTAL_DP

/** A list item on a card of the app's card colour. */
@Composable
fun StyleCardListItem(
    headlineContent: @Composable () -> Unit,
    overlineContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) = CardListItem(
    headlineContent = headlineContent, overlineContent = overlineContent, trailingContent = trailingContent,
    leadingContent = leadingContent, modifier = modifier
)
