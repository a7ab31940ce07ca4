/*
 * Builds the Retrofit call for getDatum from the cookie and the prepared JSON body, without
 * executing it.
 */
package com.taltato.schedule.logic.network.repo

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call

internal fun JxglstuRepository.datumCall(
    cookie: String,
    jsonObject: JsonObject
): Call<ResponseBody> {
    return jxglstu.getDatum(cookie, jsonObject)
}
