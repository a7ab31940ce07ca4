/*
 * Ignores the headers and passes the body text to CommunityRepository.parseDormitory.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun dormitoryParser(headers: Headers, string: String) =
    CommunityRepository.parseDormitory(string)
