/*
 * Renders a vertical wheel selector over a list by laying the items out in a LazyColumn with snap
 * flinging, with three rows in a 120 dp box. In infinite mode the list repeats the data ten
 * thousand times and starts near the middle. Otherwise it adds one padding slot before and after
 * the data, so the first and last values can reach the middle row. Each row works out which
 * visible item covers the viewport midpoint, reports it through onSelect, and uses it to drive its
 * own scale, alpha and highlight mask. A graphics-layer translation bends the rows along a curve,
 * and a tap scrolls the tapped row into the selection position.
 */
package com.taltato.schedule.ui.component.input

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.util.storage.kv.DataStoreManager

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * Rows shown at once; the item size and the alpha falloff both divide by it.
 */
private const val visibleCount = 3
/**
 * Box height in dp; it is also multiplied into the curve displacement below.
 */
private const val height = 120

/**
 * WheelPicker - 滚轮选择器组件
 * 
 * @param data 选择器数据列表
 * @param modifier 修饰符
 * @param initialSelectedIndex 初始选中项索引
 * @param selectedColor 选中项背景颜色
 * @param selectedShape 选中项背景形状
 * @param enableInfinite 是否启用无限滚动，null时使用DataStore配置
 * @param onSelect 选中项变化回调，提供中心项索引和数据
 * @param content 自定义选项内容渲染
 */
@Composable
fun <T> WheelPicker(
    data: List<T>,
    modifier: Modifier = Modifier,
    initialSelectedIndex: Int = 0,
    selectedColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    selectedShape: Shape = MaterialTheme.shapes.medium,
    enableInfinite: Boolean? = null,
    onSelect: (Int, T) -> Unit,
    content: @Composable (T) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Collected with true as its first value, so infinite scrolling stays on until the stored
    // setting arrives, unless the caller passes enableInfinite.
    val enableInfiniteWheelPicker by DataStoreManager.enableInfiniteWheelPicker.collectAsState(true)
    val finalEnableInfinite = enableInfinite ?: enableInfiniteWheelPicker

    BoxWithConstraints(modifier = modifier.height(height.dp), propagateMinConstraints = true) {
        val currentDensity = LocalDensity.current

        val dataSize = data.size
        val repeatCount = if (finalEnableInfinite) 10_000 else 1
        // Finite mode adds two padding slots: 12 values give 12 × 10,000 = 120,000 rows when
        // infinite, or 14 rows when finite. An empty list gives 0 rows when infinite and 2 when
        // finite.
        val itemCount = dataSize * repeatCount + (if (finalEnableInfinite) 0 else 2)
        val itemSize = maxHeight / visibleCount
        val maxHeightPx = with(currentDensity) { maxHeight.toPx() }
        val itemHeightPx = maxHeightPx / visibleCount
        val wheelCenterY = maxHeightPx / 2

        // 初始中心项
        val initialLazyListCenterItemIndex = itemCount / 2
        // Infinite mode rounds the middle row down to a multiple of dataSize and adds the
        // requested index, so that row's floorMod equals initialSelectedIndex; with 12 values and
        // index 3 this is 60,000 − 0 + 3 = 60,003. Finite mode adds 1 to skip the leading padding
        // slot. The scroll offset is (item − viewport) / 2, e.g. (120 − 360) / 2 = −120 px, which
        // is minus one row height with three rows.
        val state = rememberLazyListState(
            initialFirstVisibleItemIndex = if (finalEnableInfinite) {
                (initialLazyListCenterItemIndex - initialLazyListCenterItemIndex.floorMod(dataSize)) + initialSelectedIndex
            } else {
                initialSelectedIndex + 1
            },
            initialFirstVisibleItemScrollOffset = ((itemHeightPx - maxHeightPx) / 2).roundToInt()
        )

        val layoutInfo by remember { derivedStateOf { state.layoutInfo } }

        // 定制NestedScrollConnect
        val scrollConnect = remember(state, finalEnableInfinite) {
            // Acts only in finite mode. When a drag or fling points past an end the list cannot
            // scroll toward, the whole vertical part is reported as consumed, so the list does not
            // move. Otherwise nothing is consumed.
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // 如果启用无限滚动，允许自由滑动
                    if (finalEnableInfinite) return Offset.Zero

                    val delta = available.y
                    val canScrollForward = state.canScrollForward
                    val canScrollBackward = state.canScrollBackward

                    // 过滤越界滚动
                    return if ((delta > 0 && !canScrollBackward) || (delta < 0 && !canScrollForward)) {
                        // copy keeps y, so exactly the vertical delta is consumed.
                        available.copy(x = 0f)
                    } else Offset.Zero
                }

                override suspend fun onPreFling(available: Velocity): Velocity {
                    // 如果启用无限滚动，允许自由滑动
                    if (finalEnableInfinite) {
                        return Velocity.Zero
                    }

                    val delta = available.y
                    val canScrollForward = state.canScrollForward
                    val canScrollBackward = state.canScrollBackward

                    // 过滤越界滚动
                    return if ((delta > 0 && !canScrollBackward) || (delta < 0 && !canScrollForward)) {
                        Velocity(0f, delta)
                    } else Velocity.Zero
                }
            }
        }

        LazyColumn(
            modifier = Modifier.nestedScroll(scrollConnect),
            state = state,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
        ) {
            items(itemCount) { index ->
                // 居中项index
                val centerItem by remember {
                    derivedStateOf {
                        // Infinite mode reduces the shift to initialLazyListCenterItemIndex minus
                        // index mod dataSize; finite mode shifts by the index itself.
                        var temp = index
                        if (finalEnableInfinite) {
                            temp = (temp - temp.floorMod(dataSize)) + initialLazyListCenterItemIndex - index
                        }

                        // Picks the first visible item whose band, moved down by temp rows,
                        // contains the viewport midpoint; the result is null when none does.
                        layoutInfo.visibleItemsInfo.firstOrNull { item ->
                            val offsetTop = item.offset + temp * itemHeightPx
                            val offsetBottom = offsetTop + itemHeightPx
                            wheelCenterY >= offsetTop && wheelCenterY <= offsetBottom
                        }
                    }
                }

                // 更新中心项index
                LaunchedEffect(state, centerItem, finalEnableInfinite) {
                    centerItem?.let {
                        // Maps the list row back to a data index: infinite mode uses floorMod, and
                        // finite mode drops the leading slot, e.g. row 1 → 0. The trailing slot
                        // gives dataSize, which the range check skips.
                        val finalIndex = if (finalEnableInfinite) {
                            it.index.floorMod(dataSize)
                        } else {
                            (it.index - 1).coerceAtLeast(0)
                        }
                        
                        // 索引有效时才更新选择
                        if (finalEnableInfinite || finalIndex in data.indices) {
                            onSelect(finalIndex, data[finalIndex])
                        }
                    }
                }

                // 点击item进行滚动
                val itemModifier = remember(index) {
                    // Uses the same offset as the initial state, so the tapped row lands in the
                    // selection position.
                    Modifier.pointerInput(index) {
                        detectTapGestures {
                            // 滚动到选项
                            coroutineScope.launch {
                                state.animateScrollToItem(
                                    index, ((itemHeightPx - maxHeightPx) / 2).roundToInt()
                                )
                            }
                        }
                    }
                }

                // 缩放比例
                val scale = remember { Animatable(0.8f) }
                // Animates to full size for the row matching centerItem, and to 0.8 for every
                // other row.
                LaunchedEffect(scale, centerItem) {
                    scale.animateTo(
                        if (index == centerItem?.index) {
                            1f
                        } else .8f
                    )
                }

                // 置灰比例
                val contentAlpha by remember {
                    // Alpha falls with distance from centerItem's index, divided by 2.5: distance
                    // 0 gives 1, distance 1 gives 0.6, and distance 2 or more hits the 0.2 floor.
                    // A null centerItem counts as index 0.
                    derivedStateOf {
                        (1f - (abs((centerItem?.index ?: 0) - index) / (visibleCount.toFloat() / 2 + 1))).coerceIn(
                            0.2f, 1f
                        )
                    }
                }

                val selectedMask = Modifier
                    .graphicsLayer { clip = true }
                    .background(selectedColor, selectedShape)
                    .fillMaxWidth()
                    .height(itemSize)
                    .graphicsLayer {
                        // Places the colored band at centerItem's offset plus one row.
                        translationY = (centerItem?.offset ?: 0) + itemSize.toPx()
                        // itemHeightPx round-trips through dp, so with three rows extraHeight is
                        // about one row height. Divided by 0.8 of a row that gives 1.25, which is
                        // clamped to 1, and the clip rectangle then runs from y = offset to y = 1
                        // − offset.
                        val extraHeight = (maxHeightPx - itemHeightPx.toDp().toPx()) / 2
                        if (extraHeight > 0f) {
                            clip = true
                            val edge = itemSize.toPx() * .8f
                            val offset = (extraHeight / edge).coerceIn(0f, 1f)
                            shape = GenericShape { size, _ ->
                                addRect(Rect(0f, offset, size.width, 1 - offset))
                            }
                        }
                    }
                val finalAlpha = contentAlpha
                val largeScalePhase = 2 * PI.toFloat()
                val finalizedModifier = Modifier
                    .height(itemSize)
                    .fillMaxWidth()
                    .then(itemModifier)
                    .then(selectedMask)
                    .graphicsLayer {
                        alpha = finalAlpha
                        scaleX = scale.value
                        scaleY = scale.value
                        // Bends the rows into a curve. It takes a base position for this index
                        // with the first row at the top, scales its distance from the midpoint to
                        // an angle of at most ±90°, then pushes it further outward by height ×
                        // radius × (1 − cos angle). Example: viewport 360, row 120, index 0 gives
                        // 120 − 180 = −60 px and an angle of −13.3°.
                        translationY = layoutInfo.let {
                            val offsetBase = (it.viewportSize.height - itemHeightPx) / 2f
                            val displayPositionOffset = (index) * itemHeightPx
                            val displayOffset = offsetBase + displayPositionOffset
                            // 计算item与中心点的差值
                            val offsetBetweenCenter = displayOffset - wheelCenterY
                            // 分析可视范围内的角度
                            val degAngle = (offsetBetweenCenter / it.viewportSize.height * 80f).coerceIn(
                                -90f, 90f
                            )
                            val itemRadius = itemHeightPx / largeScalePhase
                            var mashLine = 0f
                            if (offsetBetweenCenter > 0) {
                                // height here is the file constant 120, not a modifier. The sign
                                // follows the side of the midpoint the row is on, and a row
                                // exactly on the midpoint gets no extra push.
                                mashLine = height * itemRadius * (1f - cos(Math.toRadians(degAngle.toDouble()).toFloat()))
                            } else if (offsetBetweenCenter < 0) {
                                mashLine = -height * itemRadius * (1f - cos(Math.toRadians(degAngle.toDouble()).toFloat()))
                            }
                            offsetBetweenCenter + mashLine
                        }
                    }
                Box(finalizedModifier, contentAlignment = Alignment.Center) {
                    // Finite padding slots are clamped into range, so slot 0 shows the first value
                    // and the last slot shows the last value.
                    content(data[if (finalEnableInfinite) index.floorMod(dataSize) else (index - 1).coerceIn(data.indices)])
                }
            }
        }
    }
}

/**
 * Gives a non-negative remainder for positive divisors, e.g. −1 floorMod 12 = −1 − (−1)(12) = 11.
 * A zero divisor returns the value unchanged instead of dividing by zero.
 */
private fun Int.floorMod(other: Int): Int = when (other) {
    0 -> this
    else -> this - floorDiv(other) * other
}
