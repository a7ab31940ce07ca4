/*
 * Icon-only refresh control. On click it passes the view model and the caller's four state holders
 * to refreshUseCode.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.taltato.schedule.viewmodel.GuaGuaViewModel

@Composable
fun RefreshIconButton(
    vm: GuaGuaViewModel,
    showButtonState: (MutableState<Boolean>),
    loadingState: (MutableState<Boolean>),
    useCodeState: (MutableState<String>),
    refreshState: (MutableState<Boolean>)
) {
    // UseCodeButton makes the same refreshUseCode call with the same argument order. Given the
    // same state holders, both controls drive the same states.
    FilledTonalIconButton(
        onClick = {
            refreshUseCode(showButtonState, loadingState, vm, useCodeState, refreshState)
        },
        content = { Icon(Icons.Rounded.Refresh, null) }
    )
}
