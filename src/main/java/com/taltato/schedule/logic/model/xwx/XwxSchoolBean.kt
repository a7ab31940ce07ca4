/*
 * One school entry: numeric school code, display name and icon URL.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxSchoolBean(
    val schoolCode: Long,
    val schoolName: String,
    val iconUrl: String
)
