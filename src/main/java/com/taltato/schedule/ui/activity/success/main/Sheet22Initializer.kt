/*
 * Creates a new Compose string state holding an empty string at first; no two calls share one
 * state.
 */
package com.taltato.schedule.ui.Activity.success.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Sheet22Initializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
