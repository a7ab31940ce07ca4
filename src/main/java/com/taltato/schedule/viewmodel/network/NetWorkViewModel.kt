package com.taltato.schedule.viewmodel.network

import androidx.lifecycle.ViewModel

/**
 * The view model of the app's network jobs: each member runs one request through the repositories
 * and holds its result for the screens.
 */
class NetWorkViewModel : ViewModel() {
    suspend fun jxglstuLogin(redirect: String) {
        TODO("login job")
    }

    suspend fun getMyApi() {
        TODO("login job")
    }
}
