/*
 * Passes the password text, read at call time, to vm.reSetUseCode. loadUseCode runs this second.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import androidx.compose.runtime.MutableState
import com.taltato.schedule.viewmodel.GuaGuaViewModel

fun resetUseCode(vm: GuaGuaViewModel, passwordState: (MutableState<String>)) {
    vm.reSetUseCode(passwordState.value)
}
