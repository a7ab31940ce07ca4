/*
 * Deletes the course whose id is stored in selectedDelId, waits for that delete to finish, and
 * only afterwards closes the dialog by clearing showDialog in a child coroutine.
 */
package com.taltato.schedule.ui.activity.home.calendar.multi

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.db.RoomDataBaseManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun CoroutineScope.deleteSelectedCourse(selectedDelId: MutableIntState, showDialog: MutableState<Boolean>) {
    val selectedDeferred = async {
        RoomDataBaseManager.customCourseTableDao.del(selectedDelId.intValue)
    }

    // Awaiting first keeps the dialog open until the delete completes.
    selectedDeferred.await()
    launch {
        showDialog.value = false
    }
}
