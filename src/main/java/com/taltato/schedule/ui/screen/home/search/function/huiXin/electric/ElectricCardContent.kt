/*
 * Lays out the electricity card body as a horizontally padded lazy list of three items that all
 * share the same payNumber state, followed by a fixed 10 dp gap below the list.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ElectricCardContent(private val payNumber: MutableState<String>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier: Modifier = Modifier.padding(horizontal = 10.dp)
        LazyColumn(
            modifier = modifier
        ) {
            item {
                ElectricFirstItem(payNumber)
            }
            item {
                ElectricSecondItem(payNumber)
            }
            item {
                // The row item is a class, so it is built with the shared state and then invoked
                // with the enclosing item scope rather than called like a composable function.
                ElectricLazyRowItem(payNumber).invoke(this)
            }
        }
        Spacer(Modifier.height(10.dp))
    }
}
