/*
 * Gives bottom sheets a corner shape whose radius animates between 28 dp and 0 dp as the sheet
 * expands or leaves that state.
 */
package com.taltato.schedule.ui.style

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun bottomSheetRound(
    sheetState: SheetState, rounded: Boolean = true
): RoundedCornerShape {
    return RoundedCornerShape(if (rounded) roundDp(sheetState) else 28.dp)
}

@Composable
private fun roundDp(state: SheetState): Dp {
    // An expanded sheet targets square 0 dp corners and any other state 28 dp, animated over 200
    // ms.
    return animateDpAsState(
        if (state.currentValue == SheetValue.Expanded) 0.dp else 28.dp,
        tween(200, 0, LinearOutSlowInEasing), ""
    ).value
}
