/*
 * School list response; code comes from JSON key errcode, result holds the groups.
 */
package com.taltato.schedule.logic.model.xwx

import com.google.gson.annotations.SerializedName

data class XwxSchoolListResponseBody(
    @SerializedName("errcode")
    val code: String,
    val result: XwxSchoolListBean
)
