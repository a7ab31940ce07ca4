/*
 * Draws a row of text buttons along a card's bottom edge, aligned to the parent column's end and
 * inset horizontally by APP_HORIZONTAL_DP. Two public entry points feed one private renderer. The
 * padded one adds a divider above and computes its own bottom padding, while the other takes
 * explicit top and bottom padding. Each button's show flag, click action and error flag decide
 * whether and how it is drawn.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

val CARD_BOTTOM_BUTTON_SIZE = 14.sp

@Composable
fun ColumnScope.BottomTextButtonGroup(
    buttons: List<CardBottomButton>
) {
    BottomTextButtonGroupContent(
        buttons = buttons,
        addPadding = true,
        bottom = APP_HORIZONTAL_DP - CARD_NORMAL_DP * 2
    )
}

@Composable
fun ColumnScope.BottomTextButtonGroupWithoutPadding(
    buttons: List<CardBottomButton>,
    bottom: Dp = 0.dp,
    top: Dp = bottom,
) {
    BottomTextButtonGroupContent(
        buttons = buttons,
        addPadding = false,
        bottom = bottom,
        top = top,
    )
}

@Composable
private fun ColumnScope.BottomTextButtonGroupContent(
    buttons: List<CardBottomButton>,
    addPadding: Boolean,
    bottom: Dp,
    top: Dp = bottom,
){
    if (addPadding) PaddingHorizontalDivider()
    LazyRow(
        modifier = Modifier
            .align(Alignment.End)
            .padding(horizontal = APP_HORIZONTAL_DP)
    ) {
        // Keys are list indices, so they follow position rather than button identity.
        items(buttons.size, key = { it }) {
            val btn = buttons[it]
            if (btn.show) {
                // The spacer is emitted only for shown buttons, so hidden ones leave no gap.
                Spacer(Modifier.width(APP_HORIZONTAL_DP))
                Text(
                    text = btn.text,
                    color = when (btn.clickable) {
                        null -> MaterialTheme.colorScheme.onSurface
                        else -> if (btn.errorColor) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                    },
                    fontSize = CARD_BOTTOM_BUTTON_SIZE,
                    modifier = Modifier
                        .padding(bottom = bottom)
                        .padding(top = top)
                        .let { m ->
                            btn.clickable ?.let {
                                m.clickable { it() }
                            } ?: m
                        }
                )
            }
        }
    }
}
