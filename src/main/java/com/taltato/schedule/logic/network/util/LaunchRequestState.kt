package com.taltato.schedule.logic.network.util

import com.taltato.schedule.logic.util.network.state.StateHolder
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException

/**
 * Runs the [service]'s request into this holder, as the other launchRequestState does; an answer
 * whose headers [headersCheck] refuses is an error.
 */
suspend fun <T> StateHolder<T>.launchRequestState(
    service: suspend () -> Call<ResponseBody>,
    parse: suspend (Headers, String) -> T,
    headersCheck: (Headers) -> Boolean = { true }
) = com.taltato.schedule.logic.util.network.launchRequestState(this, service) { headers, body ->
    if (!headersCheck(headers)) throw IOException("refused")
    parse(headers, body)
}
