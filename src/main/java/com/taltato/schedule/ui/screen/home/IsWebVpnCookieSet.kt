/*
 * Returns true only when the cookie string is not empty.
 */
package com.taltato.schedule.ui.screen.home

fun isWebVpnCookieSet(cookie: String): Boolean {
    return cookie.isNotEmpty()
}
