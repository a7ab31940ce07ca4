/*
 * User record returned at login: grade, name, numeric school code and user id.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxUserInfo(
    val grade: String,
    val name: String,
    val schoolCode: Long,
    val userId: String
)
