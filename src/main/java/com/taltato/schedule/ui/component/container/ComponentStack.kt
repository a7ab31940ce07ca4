/*
 * Shows one list item at a time in a vertical stack that the user swipes to reach the next or
 * previous item, with the neighbour sliding in from below or above. Drag deltas update a shared
 * pixel offset. On release that offset either animates a full page and advances the index, or
 * springs back to zero. The layout measures the current page to set `pageHeight`, which the drag
 * and release code both read, so drags do nothing until a measure pass has run. Both visible pages
 * shrink toward `minScale`, reaching it at the halfway point of a swipe.
 */
package com.taltato.schedule.ui.component.container

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import com.talvevo.common.ui.style.align.CenterScreen
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.sign

@Composable
fun <T> ComponentStack(
    items: List<T>,
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    minScale: Float = 0.9f,
    onIndexChanged: (Int) -> Unit = {},
    content: @Composable (T) -> Unit
) {
    // An empty list returns before any state is remembered, so nothing is drawn.
    if (items.isEmpty()) {
        return
    }

    var currentIndex by rememberSaveable {
        // Clamped so an out-of-range start, such as 5 with three items, begins at index 2.
        mutableIntStateOf(initialIndex.coerceIn(items.indices))
    }
    // Vertical translation of the current page in pixels; negative means dragged upward, toward
    // the next item.
    val offsetY = remember {
        mutableFloatStateOf(0f)
    }
    val pageHeight = remember {
        mutableFloatStateOf(0f)
    }

    // These hold the last `initialIndex` and item count already applied, so the effect below
    // resets the stack only when either really changes, not on first launch or after state
    // restore.
    var syncedInitialIndex by rememberSaveable { mutableIntStateOf(initialIndex) }
    var syncedItemCount by rememberSaveable { mutableIntStateOf(items.size) }

    LaunchedEffect(initialIndex, items.size) {
        if (syncedInitialIndex == initialIndex && syncedItemCount == items.size) return@LaunchedEffect
        syncedInitialIndex = initialIndex
        syncedItemCount = items.size
        val safeInitialIndex = initialIndex.coerceIn(items.indices)
        if (currentIndex != safeInitialIndex || offsetY.floatValue != 0f) {
            offsetY.floatValue = 0f
            currentIndex = safeInitialIndex
        }
    }

    val density = LocalDensity.current
    val latestOnIndexChanged = rememberUpdatedState(onIndexChanged)
    val velocityThreshold = with(density) { 600.dp.toPx() }

    // Upward (negative) offset maps to the next index and downward to the previous; returns null
    // at either end, e.g. an upward drag on the last item.
    fun targetIndexForOffset(index: Int, targetOffset: Float): Int? {
        return when {
            targetOffset < 0f && index < items.lastIndex -> index + 1
            targetOffset > 0f && index > 0 -> index - 1
            else -> null
        }
    }

    val draggableState = rememberDraggableState { delta ->
        val height = pageHeight.floatValue
        // Deltas are ignored until the layout has measured a non-zero page height.
        if (height <= 0f) return@rememberDraggableState
        val next = offsetY.floatValue + delta
        // With a neighbour, the offset follows the finger up to one page height. Without one, only
        // 22% of each delta applies, capped at 16% of the height; with height 1000, the page stops
        // at ±160.
        offsetY.floatValue = if (targetIndexForOffset(currentIndex, next) != null) {
            next.coerceIn(-height, height)
        } else {
            (offsetY.floatValue + delta * 0.22f).coerceIn(-height * 0.16f, height * 0.16f)
        }
    }

    val effectiveModifier = modifier
        .clipToBounds()
        .draggable(
            state = draggableState,
            orientation = Orientation.Vertical,
            enabled = items.size > 1,
            onDragStopped = { velocity ->
                val height = pageHeight.floatValue
                val current = offsetY.floatValue
                val next = targetIndexForOffset(currentIndex, current)
                val shouldChangePage = next != null && when {
                    // Dragged past half a page.
                    abs(current) >= height * 0.5f -> true
                    // Or flung in the same direction as the drag at 600 dp per second or faster.
                    current != 0f && sign(velocity) == sign(current) && abs(velocity) >= velocityThreshold -> true
                    else -> false
                }
                val targetOffset = when {
                    // Moves a full page in the drag direction, e.g. -1000 when dragging up on a
                    // 1000 px page.
                    shouldChangePage -> current.sign * height
                    else -> 0f
                }
                val distanceFraction = if (height > 0f) {
                    ((targetOffset - current).absoluteValue / height).coerceIn(0f, 1f)
                } else {
                    0f
                }
                val durationMillis = (120 + distanceFraction * 140).toInt()

                animate(
                    initialValue = current,
                    targetValue = targetOffset,
                    animationSpec = tween(durationMillis, easing = FastOutSlowInEasing)
                ) { value, _ ->
                    offsetY.floatValue = value
                }

                if (next != null && shouldChangePage) {
                    // `animate` suspends until it finishes, so the index switches only when the
                    // neighbour fully covers the view. Resetting the offset in the same step makes
                    // the new current page sit at zero. The callback fires only on a real page
                    // change.
                    currentIndex = next
                    offsetY.floatValue = 0f
                    latestOnIndexChanged.value.invoke(next)
                }
            }
        )

    Layout(
        modifier = effectiveModifier,
        content = {
            val currentOffset = offsetY.floatValue
            val currentHeight = pageHeight.floatValue
            val safeHeight = currentHeight.coerceAtLeast(1f)
            val progress = (abs(currentOffset) / safeHeight).coerceIn(0f, 1f)
            val centeredProgress = 1f - abs((progress * 2f) - 1f)
            val scale = 1f - (1f - minScale) * centeredProgress
            val displayIndex = currentIndex.coerceIn(items.indices)
            val adjacentIndex = targetIndexForOffset(displayIndex, currentOffset)

            key(currentIndex) {
                Box(
                    modifier = Modifier.graphicsLayer {
                        translationY = offsetY.floatValue
                        scaleX = scale
                        scaleY = scale
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    content(items[displayIndex])
                }
            }

            if (adjacentIndex != null) {
                // The neighbour sits one page beyond the current one: dragging up by 300 on a 1000
                // px page puts the next item at +700.
                val adjacentOffset = if (currentOffset < 0f) {
                    currentOffset + safeHeight
                } else {
                    currentOffset - safeHeight
                }
                key(adjacentIndex) {
                    Box(
                        modifier = Modifier.graphicsLayer {
                            translationY = adjacentOffset
                            scaleX = scale
                            scaleY = scale
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        content(items[adjacentIndex])
                    }
                }
            }
        }
    ) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { measurable ->
            measurable.measure(childConstraints)
        }
        // The current page is emitted first, so it sets the stack size. It always exists because
        // empty lists return early.
        val first = placeables.first()
        val width = constraints.constrainWidth(first.width)
        val height = constraints.constrainHeight(first.height)
        // Publishes the measured height for the drag handler and the progress and scale maths.
        pageHeight.floatValue = height.toFloat()

        layout(width, height) {
            // Both pages are placed at the origin; their visual offsets come only from
            // `graphicsLayer` translation.
            placeables.forEach { placeable ->
                placeable.placeRelative(0, 0)
            }
        }
    }
}

/**
 * Preview of three text items, starting at the first.
 */
@Preview
@Composable
fun A() {
    CenterScreen {
        ComponentStack(
            items = listOf("first", "second", "third"),
            initialIndex = 0,
        ) { item ->
            Text(text = item)
        }
    }
}
