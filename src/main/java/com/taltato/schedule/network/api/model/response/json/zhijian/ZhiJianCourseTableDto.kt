package com.taltato.schedule.network.api.model.response.json.zhijian

/**
 * One lesson of the ZhiJian week table: periods [startPeriod]..[endPeriod] on [weekday] (1 =
 * Monday … 7 = Sunday) of the week asked for, on [date] (yyyy-MM-dd).
 */
data class ZhiJianCourseTableDto(
    val courseName: String,
    val teacher: String?,
    val place: String?,
    val date: String,
    val weekday: Int,
    val startPeriod: Int,
    val endPeriod: Int,
)

/** A ZhiJian answer that failed: success false and why. */
data class ZhiJianMsgResponse(val success: Boolean?, val msg: String?)
