package com.taltato.schedule.ui.screen.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.taltato.schedule.logic.util.network.state.SingleForeverObserver
import com.taltato.schedule.ui.util.state.GlobalEventHolder
import com.taltato.schedule.viewmodel.network.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Only one observer is kept: each call replaces the one the previous call registered
private val loginCodeObserver = SingleForeverObserver<String?>()

// Observes the login code on the main thread and starts the login once a code arrives
fun postLoginCodeObserver(model: LoginViewModel, scope: CoroutineScope, onLoad: (Boolean) -> Unit, onResult: (String) -> Unit, username: String, inputAES: String, context: Context) =
    Handler(Looper.getMainLooper()).post {
        // LiveData.observeForever must be called on the main thread, which is why this runs inside
        // the main-looper post. A new observer gets the held value at once: the last try's captcha
        // is dropped first, so only this try's text starts the login.
        model.code.value = null
        loginCodeObserver.observe(model.code, Observer {
            // Null codes are skipped; every non-null value starts its own login coroutine.
            if (it != null) {
                scope.launch {
                    loginWithCode(onLoad, it, onResult, model,username, inputAES, context)
                }
            }
        })
    }

suspend fun refreshSession(model : LoginViewModel){
    // Cleared first so getCookie runs without the previous execution and session values.
    model.executionAndSession.clear()
    model.getCookie()
}

suspend fun emitCaptchaRefresh(){
    GlobalEventHolder.captchaRefreshCallback.emit(Unit)
}
