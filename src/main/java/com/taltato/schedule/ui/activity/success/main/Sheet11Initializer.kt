/*
 * Creates a new Compose string state that starts as an empty string; each call returns a separate
 * state object.
 */
package com.taltato.schedule.ui.Activity.success.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Sheet11Initializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
