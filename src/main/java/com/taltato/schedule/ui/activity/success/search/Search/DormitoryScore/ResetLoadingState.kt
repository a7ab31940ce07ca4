/*
 * Sets the shared loading flag back to false when invoked from a coroutine.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState

class ResetLoadingState(private val loading: MutableState<Boolean>) {
    suspend operator fun invoke() {
        loading.value = false
    }

}
