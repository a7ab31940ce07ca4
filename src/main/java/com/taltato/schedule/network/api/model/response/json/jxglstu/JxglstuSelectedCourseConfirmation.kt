package com.taltato.schedule.network.api.model.response.json.jxglstu

/** How a course stands against the study programme, in the order the confirmation lists them. */
enum class JxglstuSelectedCourseConfirmationType(val nameZh: String) {
    IN_PROGRAM("方案内已选"),
    OUT_OF_PROGRAM("方案外已选"),
    NOT_SELECTED("方案内未选")
}

/** One course of the term's confirmation: chosen lessons and the programme's courses for the term. */
data class JxglstuSelectedCourseConfirmation(
    val type: JxglstuSelectedCourseConfirmationType,
    val nameZh: String,
    val code: String,
    val credits: Double,
    val lessonCode: String?,
    val remark: String?
)
