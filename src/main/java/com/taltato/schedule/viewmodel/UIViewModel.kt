package com.taltato.schedule.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The view model for UI state shared between screens; the home destination and the calendar's add
 * buttons receive it.
 */
class UIViewModel : ViewModel()
