/*
 * Builds the bill-search Call through HuiXinRepository.huiXin; the Call is returned without being
 * executed.
 */
package com.taltato.schedule.logic.network.repo

import retrofit2.Call
import okhttp3.ResponseBody

internal suspend fun searchBillsRequest(
    auth: String,
    info: String,
    page: Int,
): Call<ResponseBody> {
    // The trailing 30 stays fixed whatever page is requested.
    return HuiXinRepository.huiXin.searchBills(auth, info, page, 30)
}
