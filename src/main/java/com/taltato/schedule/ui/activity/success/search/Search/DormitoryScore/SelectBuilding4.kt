/*
 * A no-argument callback that sets the shared building number to "4" and sets showitem false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState

private class SelectBuilding4(private val buildingsNumber: MutableState<String>, private val showitem: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        buildingsNumber.value = "4"
        showitem.value = false
    }
}
