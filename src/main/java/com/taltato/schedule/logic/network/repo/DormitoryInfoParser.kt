/*
 * Ignores the headers and passes the body text to CommunityRepository.parseDormitoryInfo.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun dormitoryInfoParser(headers: Headers, string: String) =
    CommunityRepository.parseDormitoryInfo(string)
