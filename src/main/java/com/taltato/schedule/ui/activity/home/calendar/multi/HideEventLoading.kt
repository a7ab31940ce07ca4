package com.taltato.schedule.ui.activity.home.calendar.multi

import androidx.compose.runtime.MutableState

// Hides the loading indicator once course events are added
suspend fun hideEventLoading(loading: MutableState<Boolean>) {
    // Counterpart of showEventLoading; nothing here suspends, so the write happens at once.
    loading.value = false
}
