/*
 * Passes the response body text to parseCheckSecondClassLogin and returns its Boolean result.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun OthersRepository.checkSecondClassLoginParse(
    headers: Headers,
    body: String
): Boolean {
    return parseCheckSecondClassLogin(body)
}
