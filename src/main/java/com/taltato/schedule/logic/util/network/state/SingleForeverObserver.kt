package com.taltato.schedule.logic.util.network.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Keeps one forever-observer at a time: [observe] first removes the observer the last call
 * registered, so observers don't pile up when a screen registers its observer again. Call it on
 * the main thread, as observeForever requires.
 */
class SingleForeverObserver<T> {
    private var last: Pair<LiveData<T>, Observer<T>>? = null

    fun observe(liveData: LiveData<T>, observer: Observer<T>) {
        last?.let { (data, old) -> data.removeObserver(old) }
        liveData.observeForever(observer)
        last = liveData to observer
    }
}
