/*
 * Shows the confirmed selected courses as a composable function object. invoke reads the loaded
 * map from the shared state and turns it into type-to-courses pairs. It then lays them out in one
 * LazyColumn: a header, one group per pair and a footer.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.program

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmation
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmationType
import com.talvevo.common.logic.state.NetworkUiState

/**
 * Implementing the composable function type lets an instance be passed wherever a composable () ->
 * Unit is expected.
 */
class ProgramConfirmationLazyContent(innerPadding: PaddingValues, uiState: State<NetworkUiState<Map<JxglstuSelectedCourseConfirmationType, List<JxglstuSelectedCourseConfirmation>>>>) :
    @Composable () -> Unit {

    private val innerPadding = innerPadding
    private val uiState = uiState

    @Composable
    override fun invoke() {
        // Only shown once loading has succeeded, so the state is expected to be Success here
        val dataList = (uiState.value as NetworkUiState.Success<Map<JxglstuSelectedCourseConfirmationType, List<JxglstuSelectedCourseConfirmation>>>).data.toList()
        LazyColumn {
            item {
                ProgramConfirmationHeader(innerPadding)
            }
            items(
                count = dataList.size,
                key = { dataList[it].first.name }
            ) {
                // The group receives the whole list and the index and picks out its own pair.
                ProgramConfirmationGroup(dataList, it)
            }
            item {
                ProgramConfirmationFooter(innerPadding)
            }
        }
    }
}
