/*
 * Turns a bill-search response body into a HuiXinBill through HuiXinRepository; the headers go
 * unused.
 */
package com.taltato.schedule.logic.network.repo

import com.talvevo.common.logic.model.HuiXinBill
import okhttp3.Headers

internal suspend fun searchBillsParser(headers: Headers, body: String): HuiXinBill {
    return HuiXinRepository.parseHuiXinSearchBills(body)
}
