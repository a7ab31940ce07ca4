/*
 * Shows a vertical wheel selector. A LazyColumn lists the data repeated ten thousand times and
 * starts near the middle, so it can scroll far either way, and snap flinging settles on whole
 * rows. Each row maps its absolute index to a data index with a floored modulo. Once scrolling
 * stops, the row whose center lies within half a row of the viewport center reports itself through
 * onSelect.
 */
package com.taltato.schedule.ui.component

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun <T> WheelPicker(
    data: List<T>,
    selectIndex: Int,
    visibleCount: Int,
    modifier: Modifier = Modifier,
    onSelect: (index: Int, data: T) -> Unit,
    content:  @Composable (item: T) -> Unit
) {
    BoxWithConstraints(modifier, propagateMinConstraints = true) {
        val density = LocalDensity.current
        val size = data.size
        /** 获取一个比数据长度大的下标，保证瀑布流无限滚动的效果 */
        val count = size * 10000
        val maxHeight = this.maxHeight
        val maxHeightPx = with(density) { maxHeight.toPx() }
        val centerY = maxHeightPx / 2
        // Rows split the height evenly, e.g. 300px with visibleCount 5 gives 60px rows.
        val itemHeight = maxHeight / visibleCount
        val itemHeightPx = maxHeightPx / visibleCount
        // With 12 items, count is 120000 and startIndex 60000; subtracting its floored remainder
        // aligns to a multiple of size, so the first row shown is data index selectIndex.
        val startIndex = count / 2
        // Start in the middle of the repeated list and offset so the selected item sits in the center
        val state = rememberLazyListState(
            initialFirstVisibleItemIndex = startIndex - startIndex.floorMod(size) + selectIndex,
            initialFirstVisibleItemScrollOffset = ((itemHeightPx - maxHeightPx) / 2).roundToInt()
        )
        val layoutInfo = remember { derivedStateOf { state.layoutInfo } }
        val snapFlingBehavior = rememberSnapFlingBehavior(state)
        LazyColumn(
            modifier = Modifier,
            state = state,
            flingBehavior = snapFlingBehavior
        ) {
            // With startIndex 60000 and 12 items, row 60003 maps to data index 3, and row 59999
            // wraps to 11.
            items(count) { index ->
                val currentIndex = (index - startIndex).floorMod(size)
                val item = layoutInfo.value.visibleItemsInfo.find { it.index == index }
                // Checked only while idle, so rows passing the center during a drag or fling never
                // fire onSelect.
                if (item != null && !state.isScrollInProgress) {
                    val itemCenter = item.offset + item.size / 2f
                    // The item covering the center of the viewport is the selected one
                    if (abs(itemCenter - centerY) < item.size / 2f) {
                        LaunchedEffect(currentIndex) { onSelect(currentIndex, data[currentIndex]) }
                    }
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    contentAlignment = Alignment.Center
                ) { content(data[currentIndex]) }
            }
        }


    }
}

/**
 * The result takes the divisor's sign, keeping indices in 0 until other; a zero divisor returns
 * the value unchanged.
 */
private fun Int.floorMod(other: Int): Int = when (other) {
    0 -> this
    else -> this - floorDiv(other) * other
}

/**
 * Pads to two digits: 5 gives "05", 12 stays "12".
 */
fun transTime(num:Int):String{
    return  (if(num<10){"0$num"}else{"$num"})
}
