/*
 * Marks the screen as loading and clicked, then saves the term toggle.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

import com.taltato.schedule.logic.utils.SharePrefs

suspend fun saveTermSettings(loading: MutableState<Boolean>, clicked: MutableState<Boolean>, termBoolean: MutableState<Boolean>) {
    loading.value = true
    clicked.value = true
    // Stores the current toggle value under the "term" key.
    SharePrefs.SaveBoolean("term", true,termBoolean.value)
}
