/*
 * Parses a work search response body into a WorkSearchResponse through OthersRepository.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.work.WorkSearchResponse
import okhttp3.Headers

fun workSearchParser(
    headers: Headers,
    body: String
): WorkSearchResponse = OthersRepository.parseWorkResponse(body)
