/*
 * Returns a suspend block that sets loading to false only when it runs, not when it is created.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun eventUiSetLoadingOff(loading: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
    {
        loading.value = false
    }
