/*
 * Login result holding a list of user records plus one token string.
 */
package com.taltato.schedule.logic.model.xwx

data class XwxLoginBean(
    val data: List<XwxUserInfo>,
    val token: String
)
