/*
 * Persists the building number, room number and NS flag through SharePrefs, then sets showitem4 to
 * false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.utils.SharePrefs

class SaveDormitorySettings(private val buildingsNumber: MutableState<String>,
                            private val roomNumber: MutableState<String>,
                            private val nsBoolean: MutableState<Boolean>,
                            private val showitem4: MutableState<Boolean>
                            ) {
    suspend operator fun invoke() {
                SharePrefs.Save("BuildNumber",buildingsNumber.value)
                SharePrefs.Save("RoomNumber",roomNumber.value)
                // The true argument is passed as given, ahead of the flag's current value.
                SharePrefs.SaveBoolean("NS",true,nsBoolean.value)
                // Runs after all three saves, so the item is hidden only once the values are
                // written.
                showitem4.value = false

    }
}
