/*
 * Fetches the bus data from the community service using the given token.
 */
package com.taltato.schedule.logic.network.repo

internal suspend fun busRequest(token: String) =
    CommunityRepository.community.getBus(token)
