package com.taltato.schedule.logic.util.network.state

import androidx.lifecycle.MutableLiveData

/** Empties a request's answer (from any thread), so what shows it waits for the next one. */
@Suppress("UNCHECKED_CAST")
fun <T> reEmptyLiveDta(liveData: MutableLiveData<T>) = liveData.postValue(null as T)
