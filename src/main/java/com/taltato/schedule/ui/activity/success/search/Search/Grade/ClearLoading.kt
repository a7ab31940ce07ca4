/*
 * Turns off a Compose loading flag so the UI stops showing its loading state.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.MutableState

suspend fun clearLoading(loading: MutableState<Boolean>) {
    loading.value = false
}
