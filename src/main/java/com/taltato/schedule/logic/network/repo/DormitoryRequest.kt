/*
 * Fetches the dormitory data from the community service using the given token.
 */
package com.taltato.schedule.logic.network.repo

internal suspend fun dormitoryRequest(token: String) =
    CommunityRepository.community.getDormitory(token)
