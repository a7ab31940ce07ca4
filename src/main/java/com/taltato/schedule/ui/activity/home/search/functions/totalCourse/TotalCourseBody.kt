/*
 * Lays out the total-course body as a padded, full-size column that shows CourseTotalUI over one
 * of two JSON strings, followed by a spacer. The sortType and next2 states are shared with
 * SortTopBarContent, so a toggle in the top bar recomposes this body with new data or ordering.
 */
package com.taltato.schedule.ui.activity.home.search.functions.totalCourse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.utils.parse.ParseJsons
import com.taltato.schedule.viewmodel.NetWorkViewModel

import dev.chrisbanes.haze.HazeState

@Composable
internal fun TotalCourseBody(
    onNextChange: (()-> Unit)?,
    jsonNext: String,
    json: String,
    next: Boolean,
    vm: NetWorkViewModel,
    hazeState: HazeState,
    next2: MutableState<Boolean>,
    sortType: MutableState<Boolean>
): @Composable ((PaddingValues) -> Unit) = { innerPadding ->
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner condition picks jsonNext or json. When isNextOpen is true and onNextChange is
        // null, next2 decides; otherwise next decides. For example, isNextOpen true, onNextChange
        // null and next2 true gives jsonNext.
        CourseTotalUI(
            if (if (ParseJsons.isNextOpen() && onNextChange == null) next2.value else next ) jsonNext
            else json,
            false, sortType.value, vm, hazeState
        )
        // Adds 20dp of empty space below the content.
        Spacer(Modifier.height(20.dp))
    }
}
