package com.talvevo.container.controller

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.talvevo.container.model.SharedContainerState
import kotlin.reflect.KClass

/**
 * Holds the snapshot map of shared-container states in a ViewModel, so the states outlive
 * configuration changes. The Factory builds it with no arguments and casts it to whatever class is
 * asked for.
 */
class SharedRegistryViewModel : ViewModel() {
    val states: SnapshotStateMap<String, SharedContainerState> = mutableStateMapOf()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
            SharedRegistryViewModel() as T
    }
}
