/*
 * Ignores the headers and passes the body text to CommunityRepository.parseBookPosition.
 */
package com.taltato.schedule.logic.network.repo

import okhttp3.Headers

internal suspend fun bookPositionParser(headers: Headers, string: String) =
    CommunityRepository.parseBookPosition(string)
