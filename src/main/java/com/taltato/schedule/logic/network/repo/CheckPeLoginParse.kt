/*
 * Passes the response body text to parseCheckPeLogin and returns its Boolean result.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun OthersRepository.checkPeLoginParse(headers: Headers, body: String): Boolean {
    return parseCheckPeLogin(body)
}
