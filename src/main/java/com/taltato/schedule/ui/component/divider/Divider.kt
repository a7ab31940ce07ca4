/*
 * Draws horizontal dividers inset by the app's horizontal padding, either as a solid Material
 * divider or a hand-drawn dashed line, and fades them out when an attached scroll container sits
 * at an edge. Each scroll variant derives a remembered boolean from a LazyListState, ScrollState
 * or LazyGridState. It passes that boolean through dividerColor to get an animated color, then
 * hands the color to PaddingHorizontalDivider. The edge checks sit inside derivedStateOf, so
 * readers are notified when the boolean flips rather than on every scrolled pixel.
 */
package com.taltato.schedule.ui.component.divider

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import kotlin.math.min

/**
 * start and end each choose between APP_HORIZONTAL_DP and no inset. The default color depends on
 * dashed: the outline color at half alpha for dashes, defaultDividerColor otherwise.
 */
@Composable
fun PaddingHorizontalDivider(
    start: Boolean = true,
    end: Boolean = true,
    dashed: Boolean = false,
    color: Color = if (dashed) MaterialTheme.colorScheme.outline.copy(0.5f) else defaultDividerColor(),
) {
    if (dashed) {
        // The padding goes on a wrapping Box because DashedDivider calls fillMaxWidth itself and
        // so fills whatever width the Box leaves it.
        Box(
            modifier = Modifier.padding(
                start = if (start) APP_HORIZONTAL_DP else 0.dp,
                end = if (end) APP_HORIZONTAL_DP else 0.dp
            )
        ) {
            DashedDivider(
                color = color,
            )
        }

    } else {
        HorizontalDivider(
            modifier = Modifier.padding(start = if (start) APP_HORIZONTAL_DP else 0.dp, end = if (end) APP_HORIZONTAL_DP else 0.dp),
            color = color
        )
    }
}

@Composable
private fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = DividerDefaults.color,
    thickness: Dp = 1.dp,
    dashLength: Dp = 5.dp,
    gapLength: Dp = 5.dp
) {
    // The canvas is exactly one thickness tall, so centerY places each stroke in the middle of
    // that strip.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
    ) {
        val thicknessPx   = thickness.toPx()
        val dashLengthPx  = dashLength.toPx()
        val gapLengthPx   = gapLength.toPx()
        val stepPx        = dashLengthPx + gapLengthPx
        val centerY       = size.height / 2f

        // Stops drawing on non-positive sizes, since a zero step would keep the while loop from
        // ever advancing. A zero gap is still accepted because the step stays positive, and it
        // yields a continuous line.
        if (thicknessPx <= 0f || dashLengthPx <= 0f || gapLengthPx < 0f || stepPx <= 0f) return@Canvas

        var x = 0f
        while (x < size.width) {
            // Clamps the final dash to the canvas edge. For example, a 23px width with 5px dashes
            // and 5px gaps draws dashes starting at 0, 10 and 20, and the last one is cut to 3px.
            val endX = min(x + dashLengthPx, size.width)
            drawLine(
                color = color,
                start = Offset(x, centerY),
                end = Offset(endX, centerY),
                strokeWidth = thicknessPx,
                cap = StrokeCap.Butt
            )
            x += stepPx
        }
    }
}

// Fades the divider to transparent while hidden
@Composable
private fun dividerColor(hidden: Boolean,color: Color=defaultDividerColor()): Color {
    // When hidden flips, the color tweens over 400ms toward transparent or back to the given color
    // instead of switching at once.
    val animatedColor by animateColorAsState(
        targetValue = if (hidden) Color.Transparent else color,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing), label = ""
    )
    return animatedColor
}

@Composable
fun ScrollHorizontalTopDivider(
    state: LazyListState,
    start: Boolean = true,
    end: Boolean = true,
    color: Color = defaultDividerColor()
) {
    val isAtTop by remember {
        derivedStateOf {
            // Both checks are needed, because index 0 alone is still true while the first item is
            // partly scrolled away.
            state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0
        }
    }
    PaddingHorizontalDivider(start, end,color = dividerColor(isAtTop, color))
}

@Composable
fun ScrollHorizontalBottomDivider(
    state: LazyListState,
    start: Boolean = true,
    end: Boolean = true,
    color: Color = defaultDividerColor()
) {
    val isAtBottom by remember {
        derivedStateOf {
            val layoutInfo = state.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            val visibleItemsInfo = layoutInfo.visibleItemsInfo

            // An empty list reports not-at-bottom, so the divider stays visible.
            if (totalItemsCount == 0) {
                false
            } else {
                val lastVisibleItem = visibleItemsInfo.lastOrNull()
                // The last visible item must be the final index and its bottom edge must lie
                // inside the viewport. For example, offset 900 plus size 120 gives 1020, which
                // exceeds a viewport end of 1000, so the list is not yet at the bottom.
                lastVisibleItem != null &&
                        lastVisibleItem.index == totalItemsCount - 1 &&
                        (lastVisibleItem.offset + lastVisibleItem.size <= layoutInfo.viewportEndOffset)
            }
        }
    }

    PaddingHorizontalDivider(start, end,color = dividerColor(isAtBottom, color))
}

@Composable
fun ScrollHorizontalTopDivider(
    state: ScrollState,
    start: Boolean = true,
    end: Boolean = true,
    color: Color = defaultDividerColor()
) {
    val isAtTop by remember { derivedStateOf { state.value == 0 } }
    PaddingHorizontalDivider(start, end,color = dividerColor(isAtTop, color))
}

@Composable
fun ScrollHorizontalBottomDivider(
    state: ScrollState,
    start: Boolean = true,
    end: Boolean = true,
    color: Color = defaultDividerColor()
) {
    // ScrollState.value runs from 0 to maxValue, so equality with maxValue marks the end of the
    // scroll range.
    val isAtBottom by remember { derivedStateOf { state.value == state.maxValue } }
    PaddingHorizontalDivider(start, end,color = dividerColor(isAtBottom, color))
}

@Composable
fun ScrollHorizontalTopDivider(
    state: LazyGridState,
    start: Boolean = true,
    end: Boolean = true,
    color: Color = defaultDividerColor()
) {
    val isAtTop by remember {
        derivedStateOf {
            state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0
        }
    }
    PaddingHorizontalDivider(start, end,color = dividerColor(isAtTop, color))
}

@Composable
fun defaultDividerColor() = DividerDefaults.color.copy(0.5f)


@Composable
fun ScrollHorizontalBottomDivider(
    state: LazyGridState,
    start: Boolean = true,
    end: Boolean = true,
    color: Color = defaultDividerColor()
) {
    val isAtBottom by remember {
        derivedStateOf {
            val layoutInfo = state.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            val totalItemsCount = layoutInfo.totalItemsCount
            // Grid items report an IntOffset and IntSize, so the bottom edge is offset.y plus
            // size.height. An empty grid has no last visible item and therefore reports false.
            lastVisibleItem != null && lastVisibleItem.index == totalItemsCount - 1 &&
                    lastVisibleItem.offset.y + lastVisibleItem.size.height <= layoutInfo.viewportEndOffset
        }
    }
    PaddingHorizontalDivider(start, end, color = dividerColor(isAtBottom, color))
}
