/*
 * Clears the refresh flag once the view model's jsessionid holds a non-null value, using an
 * observer that removes itself after that first value.
 */
package com.taltato.schedule.ui.activity.login

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.LoginViewModel

fun imageCodeRefresh(
    vm: LoginViewModel,
    refresh: MutableState<Boolean>
) {
    val mainHandler = Handler(Looper.getMainLooper())
    // observeForever must be called on the main thread, so the registration is posted to the main
    // looper.
    mainHandler.post {
        vm.jsessionid.observeForever(object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                if (value != null) {
                    refresh.value = false
                    vm.jsessionid.removeObserver(this)
                }
            }
        })
    }

}
