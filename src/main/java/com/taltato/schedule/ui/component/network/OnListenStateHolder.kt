package com.taltato.schedule.ui.component.network

import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.state.UiStateHolder
import kotlinx.coroutines.flow.first

/** Waits for the request under way in the holder to end and hands a success to [onSuccess]; an error ends it quietly. */
suspend fun <T> UiStateHolder<T>.onListenStateHolder(onSuccess: suspend (T) -> Unit) {
    val end = state.first { it is NetworkUiState.Success || it is NetworkUiState.Error }
    if (end is NetworkUiState.Success) onSuccess(end.data)
}
