/*
 * Click callback that first stores "6" in the shared building-number state and then sets the
 * showitem flag to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

class SelectBuildingNumber6(private val buildingsNumberDelegate: MutableState<String>, private val showitemDelegate: MutableState<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        buildingsNumberDelegate.value = "6"
        showitemDelegate.value = false
    }
}
