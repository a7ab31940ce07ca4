/*
 * Click callback that first writes "7" into the building-number state and then clears the shared
 * showitem flag to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

class SelectBuildingNumber7(private val buildingsNumberDelegate: MutableState<String>, private val showitemDelegate: MutableState<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        buildingsNumberDelegate.value = "7"
        showitemDelegate.value = false
    }
}
