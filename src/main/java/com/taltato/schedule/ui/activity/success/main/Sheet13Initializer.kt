/*
 * Each call creates a new, independent Compose string state that starts out holding an empty
 * string.
 */
package com.taltato.schedule.ui.Activity.success.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Sheet13Initializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
