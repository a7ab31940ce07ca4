/*
 * Requests details for one dormitory by sending the token with that dormitory's campus, room and
 * dormitory fields.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.network.api.model.response.json.community.CommunityDormitory

internal suspend fun dormitoryInfoRequest(token: String, d: CommunityDormitory) =
    CommunityRepository.community.getDormitoryInfo(token, d.campus, d.room, d.dormitory)
