/*
 * Ignores the headers and passes the body text to CommunityRepository.parseAvgGradeFromCommunity.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun avgGradeParser(headers: Headers, string: String) = CommunityRepository.parseAvgGradeFromCommunity(string)
