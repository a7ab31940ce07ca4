/*
 * Renders an assist chip that, on click, first reports its window position in dp to the caller and
 * then runs the usual click action. Each layout pass stores the chip's coordinates in remembered
 * state, and the click handler turns them into a rounded pixel offset and then into dp.
 */
package com.taltato.schedule.ui.utils.components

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
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.round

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
    val density = LocalDensity.current
    // Because the callback is read through this state, a click always reaches the latest
    // onOfferSet passed in.
    val updateOfferSet by rememberUpdatedState(newValue = onOfferSet)
    // This is null until the first layout pass, so a click before then skips the position report
    // but still runs onClick.
    var coordinate2D by remember {
        mutableStateOf<LayoutCoordinates?>(null)
    }
    AssistChip(
        onClick = {
            // Report the chip's window position in dp before running the click action
            val coordinates = coordinate2D
            if (coordinates != null) {
                // This is the chip's top-left corner in window pixels, rounded to whole pixels, so
                // (120.6, 40.2) becomes (121, 40).
                val rp = coordinates.localToWindow(Offset.Zero).round()
                // Divides by density, so at 2.0, (121, 40) becomes (60.5dp, 20dp).
                val qp = with(density) {
                    DpOffset(
                        x = rp.x.toDp(),
                        y = rp.y.toDp()
                    )
                }
                updateOfferSet(qp)
            }
            onClick() },
        label = label,
        modifier = modifier.onGloballyPositioned {
            coordinate2D = it
        },
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = colors,
        interactionSource = interactionSource
    )
}
