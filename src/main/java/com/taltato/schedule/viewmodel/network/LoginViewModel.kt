package com.taltato.schedule.viewmodel.network

import androidx.lifecycle.ViewModel

/**
 * The view model of the login: the CAS page, its key and ticket, and the WebVPN session.
 */
class LoginViewModel : ViewModel()
