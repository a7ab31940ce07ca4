/*
 * Takes the result from the response headers through parseFromCookie and ignores the body.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun JxglstuRepository.parseFormCookieResponse(headers: Headers, body: String): String {
    return parseFromCookie(headers)
}
