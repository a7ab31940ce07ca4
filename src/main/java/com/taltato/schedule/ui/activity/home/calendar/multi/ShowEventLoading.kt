package com.taltato.schedule.ui.activity.home.calendar.multi

import androidx.compose.runtime.MutableState

// Shows the loading indicator before course events are added
suspend fun showEventLoading(loading: MutableState<Boolean>) {
    // Writing the state makes its readers recompose; nothing here actually suspends.
    loading.value = true
}
