/*
 * Parses the response body text with parseBus into a map from String keys to lists of Bus entries.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.html.Bus
import okhttp3.Headers

internal suspend fun OthersRepository.getBusParse(
    headers: Headers,
    body: String
): Map<String, List<Bus>> {
    return parseBus(body)
}
