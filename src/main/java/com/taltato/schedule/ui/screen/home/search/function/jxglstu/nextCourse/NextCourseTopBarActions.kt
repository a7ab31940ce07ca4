/*
 * Lays out the next-course top-bar actions as a horizontally padded row of two controls. The first
 * button flips showAll, and its icon reads that same state to show expand or collapse. The second
 * control is CourseTotalForApi, which gets next.value as isPad and toggles next when clicked. Both
 * flags are caller-owned MutableStates that this row changes in place.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.nextCourse

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.CourseTotalForApi
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.uicommon.style.APP_HORIZONTAL_DP

import dev.chrisbanes.haze.HazeState

@Composable
fun RowScope.NextCourseTopBarActions(
    showAll: MutableState<Boolean>,
    vm: NetWorkViewModel,
    hazeState: HazeState,
    ifSaved: Boolean,
    next: MutableState<Boolean>
){
    Row(
        modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        FilledTonalIconButton(
            onClick = {
                showAll.value = !showAll.value
            }
        ) {
            NextCourseExpandIcon(showAll)
        }
        CourseTotalForApi(
            vm = vm,
            hazeState = hazeState,
            ifSaved = ifSaved,
            isPad = next.value,
            OnClick = {
                next.value = !next.value
            }
        )
    }
}
