/*
 * Builds the inside of one teacher survey card as a ColumnScope lambda holding a single ListItem.
 * The entry at position item in list supplies the headline and trailing parts. A click handler is
 * made from the same list and index plus the two shared state holders, and the leading part takes
 * no data.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Survey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.datamodel.Jxglstu.lessonSurveyTasks

/**
 * Returns the composable lambda instead of drawing directly, so it can fill a Card's content slot.
 * Both MutableState holders pass straight through to the click builder, so the caller keeps
 * ownership of that state.
 */
internal fun TeacherListCardContent(
    list: List<lessonSurveyTasks>,
    item: Int,
    idState: MutableState<Int>,
    showBottomSheetState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    ListItem(
        modifier = Modifier.clickable(
            onClick = TeacherListItemClick(
                list = list,
                item = item,
                idState = idState,
                showBottomSheetState = showBottomSheetState
            )
        ),
        headlineContent = TeacherListItemHeadline(list = list, item = item),
        trailingContent = TeacherListItemTrailing(list = list, item = item),
        leadingContent = TeacherListItemLeading()
    )
}
