/*
 * Parses a date-range response body into a Float through HuiXinRepository; headers go unused.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun searchDateParser(headers: Headers, body: String): Float {
    return HuiXinRepository.parseHuiXinRange(body)
}
