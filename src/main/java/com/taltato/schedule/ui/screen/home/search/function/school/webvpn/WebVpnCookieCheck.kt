/*
 * Treats a cookie as valid whenever the string is non-empty.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.webvpn

internal suspend fun isCookieValid(cookie: String): Boolean {
    return (cookie.length > 0)
}
