package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

internal class ClearRoomNumberAction(
    private val roomNumber: MutableState<String>,
) : () -> Unit {
        // Removes the last character of the room number
        override fun invoke() {
            // The regex matches only the final character, so an empty value stays empty.
            roomNumber.value = roomNumber.value.replaceFirst(Regex(".$"), "")
        }
    }
