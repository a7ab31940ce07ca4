/*
 * Click callback that sets the building-number state to "8" first, then sets the shared showitem
 * visibility flag to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

class SelectBuildingNumber8(private val buildingsNumberDelegate: MutableState<String>, private val showitemDelegate: MutableState<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        buildingsNumberDelegate.value = "8"
        showitemDelegate.value = false
    }
}
