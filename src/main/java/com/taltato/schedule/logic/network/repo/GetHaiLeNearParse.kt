/*
 * Passes the response body text to parseHaiLeNear and returns the resulting list of
 * HaiLeNearPositionBean items.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean
import okhttp3.Headers

internal suspend fun OthersRepository.getHaiLeNearParse(
    headers: Headers,
    body: String
): List<HaiLeNearPositionBean> {
    return parseHaiLeNear(body)
}
