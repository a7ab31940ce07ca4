/*
 * Draws one list row from three shared string states: title as headline, remark as overline and
 * info as supporting text, with a check-circle icon in front. Because the values are read during
 * composition, any updater that writes one of these states makes the row redraw with the new text.
 */
package com.taltato.schedule.ui.Activity.success.focus.Focus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class AddButtonListItem(
    private val title: MutableState<String>,
    private val remark: MutableState<String>,
    private val info: MutableState<String>
) {
    /**
     * It takes the caller's column scope, so it is meant to be called from inside a Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        ListItem(
            // Click does nothing; only gives the ripple feedback
            modifier = Modifier.clickable {

            },
            headlineContent = {
                Text(text = title.value)
            },
            overlineContent = {
                Text(text = remark.value)
            },
            supportingContent = {
                Text(text = info.value)
            },
            leadingContent = {
                ExtendedIcon(
                    MiuixIcons.Regular.CheckCircle,
                    contentDescription = "Localized description",
                )
            }
        )
    }
}
