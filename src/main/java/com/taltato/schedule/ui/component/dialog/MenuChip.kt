/*
 * Wraps an AssistChip so that each click also reports the chip's top-left corner in window
 * coordinates, in dp, through onOfferSet before running onClick. The chip's layout coordinates are
 * captured on every global positioning pass into remembered state, and the click lambda reads them
 * at click time, so the offset reflects the chip's latest placement.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round

/**
 * 创建一个MenuChip组件，该组件在点击时提供芯片在窗口中位置的偏移量。
 *
 * @param onClick 当芯片被点击时触发的回调函数。
 * @param label 用于显示芯片标签的组合函数。
 * @param modifier 应用于芯片根的修饰符。
 * @param enabled 控制芯片的启用状态。
 * @param leadingIcon 在标签前面显示的可选图标。
 * @param trailingIcon 在标签后面显示的可选图标。
 * @param shape 定义芯片形状的形状类。
 * @param colors 定义不同状态下芯片颜色的颜色对象。
 * @param interactionSource 用于处理交互的 [MutableInteractionSource]。
 * @param onOfferSet 点击时提供DpOffset的回调函数。
 */
@Composable
fun MenuChip(
    onClick: () -> Unit = {},
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = AssistChipDefaults.shape,
    colors: ChipColors = AssistChipDefaults.assistChipColors(),
    interactionSource: MutableInteractionSource? = null,
    onOfferSet: (DpOffset) -> Unit
) {
    // Stays null until the first layout pass; a click before then skips onOfferSet but still runs
    // onClick.
    var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

    val density = LocalDensity.current
    // The click lambda is remembered only on density and onClick, so reading onOfferSet through
    // updated state makes it call the latest callback.
    val currentOnOfferSet by rememberUpdatedState(onOfferSet)
    val onClickWithOffset: () -> Unit = remember(density, onClick) {
        {
            coordinates?.let { c ->
                val offset: IntOffset = c.localToWindow(Offset.Zero).round()
                // Example: an origin at window pixel (300, 150) with density 2.0 reports
                // DpOffset(150.dp, 75.dp).
                currentOnOfferSet(with(density) { DpOffset(offset.x.toDp(), offset.y.toDp()) })
            }
            // onClick runs after the offset is reported, so a caller opening a menu can already
            // have its position.
            onClick()
        }
    }

    AssistChip(
        onClick = onClickWithOffset,
        label = label,
        modifier = modifier.onGloballyPositioned { coordinates = it },
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = colors,
        interactionSource = interactionSource
    )
}
