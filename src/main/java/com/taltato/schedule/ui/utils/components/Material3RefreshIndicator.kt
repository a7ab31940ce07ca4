/*
 * Wraps the pull-to-refresh indicator so that its colors follow the current Material 3 theme.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier
) {
    // The positional arguments are background color, content color and scale; true makes the
    // indicator grow as it is pulled.
    PullRefreshIndicator(refreshing, state, modifier, MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.secondary, true)
}
