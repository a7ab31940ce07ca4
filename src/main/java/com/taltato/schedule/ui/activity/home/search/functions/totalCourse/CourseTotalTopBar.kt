/*
 * Returns a composable lambda for a top bar that carries the fixed title and the extra sort and
 * next buttons from SortTopBarContent.
 */
package com.taltato.schedule.ui.activity.home.search.functions.totalCourse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.taltato.schedule.ui.utils.components.HazeBottomSheetTopBar

/**
 * The lambda is returned rather than drawn here, so a caller can pass it into a top-bar slot.
 */
@Composable
internal fun CourseTotalTopBar(
    onNextChange: (()-> Unit)?,
    next2: MutableState<Boolean>,
    next: Boolean,
    sortType: MutableState<Boolean>
): @Composable (()-> Unit) = {
    HazeBottomSheetTopBar("课程汇总", extraActions = SortTopBarContent(onNextChange,next2, next, sortType))
}
