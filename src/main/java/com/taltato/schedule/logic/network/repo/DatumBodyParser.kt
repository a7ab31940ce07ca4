/*
 * Adapts parseDatum to the headers-and-body handler shape, ignoring the headers.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun JxglstuRepository.parseDatumResponse(headers: Headers, body: String): String {
    return parseDatum(body)
}
