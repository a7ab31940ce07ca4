/*
 * Renders a full-width row of segmented buttons for picking one value of an enum that implements
 * BaseChoice. Each overload forwards to the one that takes an option list and an Int code. The
 * reified overloads build that list from every constant of T, in declaration order. A button
 * counts as selected when its code equals the selected code, so an unmatched code selects nothing
 * and duplicate codes select several buttons. Labels stay on one line and scroll sideways when too
 * wide, and the check icon is hidden while they can scroll.
 */
package com.talvevo.common.ui.component.status

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.talvevo.common.ui.model.BaseChoice
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * Uses every constant of T as an option and passes selected.code, so the caller cannot narrow the
 * choices here.
 */
@Composable
inline fun <reified T> CustomSingleChoiceRow(
    selected: T,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    itemShape: CornerBasedShape = MaterialTheme.shapes.small,
    colors: SegmentedButtonColors = CustomSingleChoiceRowDefaultsColors(),
    noinline onItemSelected: (T) -> Unit,
) where T : Enum<T>, T : BaseChoice {
    CustomSingleChoiceRow(
        options = enumValues<T>().toList(),
        selected = selected.code,
        modifier = modifier,
        enabled = enabled,
        itemShape = itemShape,
        colors = colors,
        onItemSelected = onItemSelected,
    )
}

/**
 * Takes a raw code instead of a constant, so a code that matches no constant leaves every button
 * unselected.
 */
@Composable
inline fun <reified T> CustomSingleChoiceRow(
    selected: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    itemShape: CornerBasedShape = MaterialTheme.shapes.small,
    colors: SegmentedButtonColors = CustomSingleChoiceRowDefaultsColors(),
    noinline onItemSelected: (T) -> Unit,
) where T : Enum<T>, T : BaseChoice {
    CustomSingleChoiceRow(
        options = enumValues<T>().toList(),
        selected = selected,
        modifier = modifier,
        enabled = enabled,
        itemShape = itemShape,
        colors = colors,
        onItemSelected = onItemSelected,
    )
}

/**
 * Lets the caller pass a subset or reordering of the constants, while matching is still done
 * through selected.code.
 */
@Composable
fun <T> CustomSingleChoiceRow(
    options: List<T>,
    selected: T,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    itemShape: CornerBasedShape = MaterialTheme.shapes.small,
    colors: SegmentedButtonColors = CustomSingleChoiceRowDefaultsColors(),
    onItemSelected: (T) -> Unit,
) where T : Enum<T>, T : BaseChoice {
    CustomSingleChoiceRow(
        options = options,
        selected = selected.code,
        modifier = modifier,
        enabled = enabled,
        itemShape = itemShape,
        colors = colors,
        onItemSelected = onItemSelected,
    )
}

/**
 * Selected segments use primary colors when enabled and secondaryContainer colors when disabled,
 * while unselected segments keep an outlineVariant border in both states.
 */
@Composable
fun CustomSingleChoiceRowDefaultsColors(): SegmentedButtonColors =
    SegmentedButtonDefaults.colors(
        activeContainerColor = MaterialTheme.colorScheme.primary,
        activeContentColor = MaterialTheme.colorScheme.onPrimary,
        activeBorderColor = MaterialTheme.colorScheme.primary,
        inactiveBorderColor = MaterialTheme.colorScheme.outlineVariant,
        disabledActiveContainerColor = MaterialTheme.colorScheme.secondaryContainer,
        disabledActiveContentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        disabledActiveBorderColor = MaterialTheme.colorScheme.secondaryContainer,
        disabledInactiveContentColor = MaterialTheme.colorScheme.outlineVariant,
        disabledInactiveBorderColor = MaterialTheme.colorScheme.outlineVariant,
    )

/**
 * Callers reach this overload through all the others, so changes to layout or matching here apply
 * to every call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> CustomSingleChoiceRow(
    options: List<T>,
    selected: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    itemShape: CornerBasedShape = MaterialTheme.shapes.small,
    colors: SegmentedButtonColors = CustomSingleChoiceRowDefaultsColors(),
    onItemSelected: (T) -> Unit,
) where T : Enum<T>, T : BaseChoice {
    // The caller's modifier is applied first, so the full width and APP_HORIZONTAL_DP padding act
    // inside whatever size it sets.
    SingleChoiceSegmentedButtonRow(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = APP_HORIZONTAL_DP),
    ) {
        // index and options.size go to itemShape, so for three options the first and last segments
        // get the outer corners and the middle one gets none.
        options.forEachIndexed { index, e ->
            val isSelected = selected == e.code
            // Each button gets its own scroll state, remembered by its position in the loop, and
            // the label and the icon check both read it.
            val state = rememberScrollState()
            // This is true only when the label is wider than its segment, which is the case where
            // it can scroll.
            val textOverflow = state.canScrollBackward || state.canScrollForward // 判断是否有滚动
            // onClick is remembered per callback and option, so recompositions reuse the same
            // lambda until either one changes.
            SegmentedButton(
                selected = isSelected,
                onClick = remember(onItemSelected, e) { { onItemSelected(e) } },
                shape = SegmentedButtonDefaults.itemShape(index, options.size, itemShape),
                enabled = enabled,
                colors = colors,
                icon = {
                    // 当文字没有滚动的时候才展示icon
                    if (!textOverflow) {
                        // With active set to false this shows no check mark, so only the selected
                        // segment shows an icon.
                        SegmentedButtonDefaults.Icon(active = isSelected)
                    }
                },
                label = {
                    Text(
                        text = e.label.asString(),
                        modifier = Modifier.horizontalScroll(state),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                },
            )
        }
    }
}
