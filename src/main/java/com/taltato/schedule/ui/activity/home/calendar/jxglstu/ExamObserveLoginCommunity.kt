/*
 * Posts to the main looper, where LiveData's observeForever must run, to attach the observer to
 * loginCommunityData with no lifecycle, so it stays attached until removed.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.taltato.schedule.viewmodel.NetWorkViewModel

inline fun examObserveLoginCommunity(vm: NetWorkViewModel, observer: Observer<String>){
    Handler(Looper.getMainLooper()).post {
        vm.loginCommunityData.observeForever(observer)
    }
}
