/*
 * Posts a null assignment to the LiveData on the main looper, so it can be called from any thread.
 */
package com.taltato.schedule.logic.utils.data

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> reEmptyLiveDta(liveData: MutableLiveData<T>){
    Handler(Looper.getMainLooper()).post {
        liveData.value= null
    }
}
