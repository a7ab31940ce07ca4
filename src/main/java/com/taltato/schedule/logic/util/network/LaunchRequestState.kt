package com.taltato.schedule.logic.util.network

import com.talvevo.common.logic.state.UiStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException

/**
 * Runs one request into [state]: Loading, then the [handler]'s result from the answer's headers
 * and body, or Error with the HTTP code (or the exception) when it fails.
 */
suspend fun <T> launchRequestState(
    state: UiStateHolder<T>,
    api: suspend () -> Call<ResponseBody>,
    handler: suspend (Headers, String) -> T
) = withContext(Dispatchers.IO) {
    state.setLoading()
    try {
        val response = api().execute()
        if (!response.isSuccessful) {
            response.errorBody()?.close()
            state.emitError(IOException("HTTP ${response.code()}"), response.code())
            return@withContext
        }
        val body = response.body()?.string() ?: ""
        state.emitData(handler(response.headers(), body))
    } catch (e: Exception) {
        state.emitError(e, null)
    }
}
