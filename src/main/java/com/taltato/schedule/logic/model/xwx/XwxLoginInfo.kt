/*
 * Pairs a single user record with a token, unlike the list-holding login bean.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxLoginInfo(
    val data: XwxUserInfo,
    val token: String
)
