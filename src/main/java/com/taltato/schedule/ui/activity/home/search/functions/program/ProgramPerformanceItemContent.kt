/*
 * Shows one list entry: a non-null Summary goes into an animated card, and the card's body is the
 * row content. The three shared sheet states are passed through to that row unchanged.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.beans.jxglstu.Summary
import com.taltato.schedule.ui.utils.components.AnimationCustomCard
import com.taltato.schedule.ui.utils.components.cardNormalColor

@Composable
fun LazyItemScope.ProgramPerformanceItemContent(
    summary: Summary?,
    moduleIndex: MutableState<Int>,
    title: MutableState<String>,
    showBottomSheet: MutableState<Boolean>
) {
    // When the summary is null, nothing is emitted, so this list item shows no card at all.
    summary?.let {
        AnimationCustomCard(
            containerColor = cardNormalColor(),
            card = {
                ProgramPerformanceRowContent(it, moduleIndex, title, showBottomSheet)
            }
        )
    }
}
