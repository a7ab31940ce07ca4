/*
 * Callback that sets showDialog to true so observers show their dialog.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

data class GradeInfoShowDialog(
    private val showDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }
}
