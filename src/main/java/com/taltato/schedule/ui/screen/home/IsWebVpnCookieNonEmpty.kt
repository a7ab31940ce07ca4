/*
 * Returns true when the cookie string has at least one character.
 */
package com.taltato.schedule.ui.screen.home

fun isWebVpnCookieNonEmpty(cookie: String): Boolean = cookie.isNotEmpty()
