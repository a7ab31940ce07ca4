/*
 * Subscribes an observer to vm.guaguaUserInfo by posting to the main looper, because
 * observeForever must be called on the main thread; the observer stays subscribed until it is
 * removed.
 */
package com.taltato.schedule.ui.screen.home.search.function.shower

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

private suspend fun showerUIObserveGuaGuaInfo(
    vm:NetWorkViewModel,
    observer: Observer<String>
){
    Handler(Looper.getMainLooper()).post{
        vm.guaguaUserInfo.observeForever(observer)
    }
}
