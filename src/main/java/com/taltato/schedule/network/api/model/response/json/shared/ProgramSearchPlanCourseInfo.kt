/*
 * Course details inside a search plan course.
 */
package com.taltato.schedule.network.api.model.response.json.shared

/**
 * Only credits is nullable here, so callers must handle a missing value.
 */
internal data class ProgramSearchPlanCourseInfo (
    val nameZh: String,
    val credits: Double?,
    val code: String,
    val courseType: MultiLanguageBaseData
)
