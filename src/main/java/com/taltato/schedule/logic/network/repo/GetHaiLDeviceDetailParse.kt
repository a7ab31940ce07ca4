/*
 * Passes the response body text to parseHaiLeDeviceDetail and returns its list of
 * HaiLeDeviceDetailBean items.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.model.HaiLeDeviceDetailBean
import okhttp3.Headers

internal suspend fun OthersRepository.getHaiLDeviceDetailParse(
    headers: Headers,
    body: String
): List<HaiLeDeviceDetailBean> {
    return parseHaiLeDeviceDetail(body)
}
