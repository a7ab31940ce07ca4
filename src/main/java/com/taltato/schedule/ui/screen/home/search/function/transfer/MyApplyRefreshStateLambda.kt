/*
 * A suspend predicate that treats a refresh as done only when the state is
 * `SimpleUiState.Success`.
 */
package com.taltato.schedule.ui.screen.home.search.function.transfer

import com.taltato.schedule.logic.model.jxglstu.MyApplyResponse
import com.taltato.schedule.logic.util.network.SimpleUiState

class MyApplyRefreshStateLambda : suspend (SimpleUiState<MyApplyResponse>) -> Boolean {

    override suspend fun invoke(state: SimpleUiState<MyApplyResponse>): Boolean {
        return state is SimpleUiState.Success
    }

}
