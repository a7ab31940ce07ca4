package com.taltato.schedule.logic.network.repo.hfut

import okhttp3.Headers

/**
 * Returns the response body unchanged as the request ID and ignores the headers.
 */
internal val requestIdParser: suspend (Headers, String) -> String = { _: Headers, body: String ->
    body
}
