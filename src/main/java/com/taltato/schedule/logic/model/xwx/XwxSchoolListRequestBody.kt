/*
 * School list request; every field has a default, with type defaulting to 1.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxSchoolListRequestBody(
    val schoolCode: String = "",
    val userId: String = "",
    val type: Int = 1
)
