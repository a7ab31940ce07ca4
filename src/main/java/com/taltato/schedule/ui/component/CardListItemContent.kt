/*
 * Packs six list-item slots and a modifier into an object that can be called like a composable
 * lambda; calling it passes every slot unchanged to TransplantListItem.
 */
package com.taltato.schedule.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem

private class CardListItemContent(
    val headlineContent: @Composable () -> Unit,
    val overlineContent: @Composable () -> Unit,
    val supportingContent: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit,
    val leadingContent: @Composable () -> Unit,
    val modifier: Modifier
) : CardListItemContentInterface {
    @Composable
    override fun invoke() {
        TransplantListItem(
            headlineContent = headlineContent,
            overlineContent = overlineContent,
            supportingContent = supportingContent,
            trailingContent = trailingContent,
            leadingContent = leadingContent,
            modifier = modifier
        )
    }
}

/**
 * A composable function type with no parameters, so an instance of the class above fits any slot
 * taking such a lambda.
 */
internal typealias CardListItemContentInterface = @Composable () -> Unit
