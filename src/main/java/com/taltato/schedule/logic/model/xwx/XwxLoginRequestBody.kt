/*
 * Login request with a numeric school code; loginType defaults to 3 when callers omit it.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxLoginRequestBody(
    val schoolCode: Long,
    val userId: String,
    val password: String,
    val loginType: Int = 3
)
