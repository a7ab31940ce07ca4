/*
 * Creates and returns a new Compose string state holding an empty string; each call makes its own
 * separate instance.
 */
package com.taltato.schedule.ui.Activity.success.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Sheet15Initializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
