/*
 * Closes the delete dialog by setting its visibility state to false.
 */
package com.taltato.schedule.ui.activity.home.calendar.multi

import androidx.compose.runtime.MutableState

fun hideDeleteDialog(showDialogDel: MutableState<Boolean>) {
    showDialogDel.value = false
}
