/*
 * Wraps Row, Column and Box with fixed centering so callers pass only content and, for the row and
 * column, a modifier.
 */
package com.talvevo.common.ui.style.align

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RowHorizontal(
    modifier: Modifier = Modifier.fillMaxWidth(),
    content: @Composable () -> Unit,
) {
    // Center arrangement needs spare width; the default fillMaxWidth gives it, but a caller's
    // modifier replaces that default.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        content.invoke()
    }
}


@Composable
fun ColumnVertical(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Children stack from the top, each centered across the column width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content.invoke()
    }
}

@Composable
fun CenterScreen(
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Centered by the full-screen box, this box wraps its content, so several children overlap
        // at its top start.
        Box(
            modifier = Modifier.align(Alignment.Center),
            contentAlignment = Alignment.TopStart,
        ) {
            content.invoke()
        }
    }
}
