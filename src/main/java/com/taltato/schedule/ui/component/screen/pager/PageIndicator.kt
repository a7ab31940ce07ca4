/*
 * Draws a row of circular dots, one per pager page, filling the dot whose index equals the pager's
 * current page with the active color and the rest with the inactive one. The dots read the shared
 * PagerState, so they follow the pager as it moves, and a tap scrolls that same state.
 */
package com.taltato.schedule.ui.component.screen.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP

import kotlinx.coroutines.launch

@Composable
fun PageIndicator(
    pageState: PagerState,
    modifier: Modifier = Modifier,
    size: Dp = CARD_NORMAL_DP*2,
    spacing: Dp = CARD_NORMAL_DP*2,
    activeColor: Color = MaterialTheme.colorScheme.surface,
    inactiveColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
) {
    // scrollToPage suspends, so the click handler needs a coroutine scope; this one is tied to the
    // composable and cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top
    ) {
        // With zero pages the row stays empty; it is the page index, later captured by the click
        // lambda.
        repeat(pageState.pageCount) {
            val isSelected = it == pageState.currentPage
            // Tapping a dot jumps straight to its page
            Box(
                Modifier
                    .size(size)
                    .background(if (isSelected) activeColor else inactiveColor, CircleShape)
                    .clickable {
                        coroutineScope.launch {
                            // On a five-page pager, tapping the fourth dot passes index 3 and
                            // jumps there without animation.
                            pageState.scrollToPage(it)
                        }
                    }
            )
        }
    }
}
