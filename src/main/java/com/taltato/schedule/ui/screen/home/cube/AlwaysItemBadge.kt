/*
 * Shows a 7 dp Material badge inside a Box while the shared boolean state is true.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AlwaysItemBadge(private val showBadge: MutableState<Boolean>) {
    @Composable
    operator fun BoxScope.invoke() {
        // Reading the state during composition makes the badge appear or vanish whenever the flag
        // changes.
        if (showBadge.value) {
            Badge(modifier = Modifier.size(7.dp))
        }
    }
}
