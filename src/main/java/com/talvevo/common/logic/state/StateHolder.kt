package com.talvevo.common.logic.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one request's state for the screens: Prepare until asked, Loading while it runs, then
 * Success with its data or Error with the failure.
 */
open class UiStateHolder<T> : IStateHolder<T> {
    private val mutableState = MutableStateFlow<NetworkUiState<T>>(NetworkUiState.Prepare)
    val state: StateFlow<NetworkUiState<T>> = mutableState.asStateFlow()

    override fun setLoading() {
        mutableState.value = NetworkUiState.Loading
    }

    override fun emitError(e: Throwable?, code: Int?) {
        mutableState.value = NetworkUiState.Error(e, code)
    }

    override fun emitData(data: T) {
        mutableState.value = NetworkUiState.Success(data)
    }

    /**
     * Back to Prepare, so the next request starts from a clean state.
     */
    override fun clear() {
        mutableState.value = NetworkUiState.Prepare
    }

    fun emitPrepare() = clear()
}
