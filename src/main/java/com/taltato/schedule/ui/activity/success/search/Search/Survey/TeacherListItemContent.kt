/*
 * Supplies per-index item content for a lazy list. Each index becomes a full-width, elevated card
 * whose body comes from TeacherListCardContent, using the same list and shared state. Stacked
 * cards are 10dp apart, because each card has 5dp of vertical padding above and below.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Survey

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.datamodel.Jxglstu.lessonSurveyTasks

/**
 * The Int is the lazy item index and is used as the position in list without a bounds check, so
 * the list's item count must match list.size. Every card gets the same idState and
 * showBottomSheetState instances.
 */
internal fun TeacherListItemContent(
    list: List<lessonSurveyTasks>,
    idState: MutableState<Int>,
    showBottomSheetState: MutableState<Boolean>
): @Composable LazyItemScope.(Int) -> Unit = { item ->
    Card(
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 5.dp),
        shape = MaterialTheme.shapes.medium,
        content = TeacherListCardContent(
            list = list,
            item = item,
            idState = idState,
            showBottomSheetState = showBottomSheetState
        )
    )
}
