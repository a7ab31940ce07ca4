/*
 * Login response whose code field is read from the JSON key errcode.
 */
package com.taltato.schedule.logic.model.xwx

import com.google.gson.annotations.SerializedName

data class XwxLoginResponseBody(
    @SerializedName("errcode")
    val code: String,
    val result: XwxLoginBean
)
