/*
 * Passes the response body text to parseCheckStuLogin and returns its Boolean result.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun OthersRepository.checkStuLoginParse(headers: Headers, body: String): Boolean {
    return parseCheckStuLogin(body)
}
