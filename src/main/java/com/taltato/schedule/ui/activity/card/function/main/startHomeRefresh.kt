/*
 * Sets refreshing and loading to true together, without suspending; finishHomeRefresh later clears
 * both.
 */
package com.taltato.schedule.ui.activity.card.function.main

import androidx.compose.runtime.MutableState

internal suspend fun startHomeRefresh(
    refreshing: MutableState<Boolean>,
    loading: MutableState<Boolean>
) {
    refreshing.value = true
    loading.value = true
}
