/*
 * Ignores the headers and passes the body text to CommunityRepository.parseBus.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun busParser(headers: Headers, string: String) =
    CommunityRepository.parseBus(string)
