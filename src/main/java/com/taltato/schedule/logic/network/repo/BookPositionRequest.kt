/*
 * Asks the community service for the position of the book with the given call number.
 */
package com.taltato.schedule.logic.network.repo

internal suspend fun bookPositionRequest(token: String, callNo: String) =
    CommunityRepository.community.getBookPosition(token, callNo)
