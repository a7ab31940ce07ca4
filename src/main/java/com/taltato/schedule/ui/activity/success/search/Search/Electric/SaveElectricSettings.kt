/*
 * Saves the chosen room after hiding item 4. It resets the electric data to "{}" and stores the
 * building, end and room numbers plus a composed room label in SharePrefs.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.SharePrefs

internal class SaveElectricSettings(
    private val showItem4: MutableState<Boolean>,
    private val vm: LoginSuccessViewModel,
    private val buildingsNumber: MutableState<String>,
    private val endNumber: MutableState<String>,
    private val roomNumber: MutableState<String>,
    private val region: MutableState<String>
) {
        suspend operator fun invoke() {
            showItem4.value=false
            val mainHandler2 = Handler(Looper.getMainLooper())
            // LiveData.value may only be set on the main thread, so the reset is posted. It runs
            // asynchronously, so the saves below may finish before it does.
            mainHandler2.post{
                vm.electricData.value = "{}"
            }
            SharePrefs.Save("BuildNumber", buildingsNumber.value)//SharePreferences存储
            SharePrefs.Save("EndNumber",endNumber.value)//SharePreferences存储
            SharePrefs.Save("RoomNumber",roomNumber.value)//SharePreferences存储
            SharePrefs.Save("RoomText","${buildingsNumber.value}号楼${roomNumber.value}寝室${region.value}")
        }
    }
