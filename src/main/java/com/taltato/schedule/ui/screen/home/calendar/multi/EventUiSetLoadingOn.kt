/*
 * Returns a suspend block that sets loading to true only when it runs, not when it is created.
 */
package com.taltato.schedule.ui.screen.home.calendar.multi

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

fun eventUiSetLoadingOn(loading: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
    {
        loading.value = true
    }
