/*
 * Keeps the navigation back stack in a ViewModel as a Compose snapshot list, so composables
 * reading it recompose when entries change and the stack survives configuration changes.
 */
package com.talvevo.navigation.controller

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.talvevo.navigation.model.dest.StackEntry

import kotlin.reflect.KClass

class NavigationViewModel : ViewModel() {
    val stack: SnapshotStateList<StackEntry> = mutableStateListOf<StackEntry>()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
            // Ignores modelClass and extras and always builds a NavigationViewModel, so the
            // unchecked cast holds only when T is NavigationViewModel or a supertype.
            return NavigationViewModel() as T
        }
    }
}
