/*
 * Holds a list of window entries and an overlay flag as Compose snapshot state inside a ViewModel,
 * so Compose readers recompose when either changes.
 */
package com.talvevo.floating.controller

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.talvevo.floating.model.WindowEntry
import kotlin.reflect.KClass

class FloatingViewModel : ViewModel() {
    val stack = mutableStateListOf<WindowEntry>()
    val inOverlay = mutableStateOf(false)

    /**
     * Ignores both modelClass and extras and always returns a new FloatingViewModel, cast
     * unchecked to the requested type T.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: KClass<T>,
            extras: CreationExtras
        ): T = FloatingViewModel() as T
    }
}
