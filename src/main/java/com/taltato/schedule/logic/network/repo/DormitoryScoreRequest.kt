/*
 * Requests the dormitory score details for a semester, passing week on unchanged even when it is
 * null.
 */
package com.taltato.schedule.logic.network.repo

internal suspend fun dormitoryScoreRequest(token: String, week: Int?, semester: String) =
    CommunityRepository.community.getDormitoryScoreDetail(token, week, semester)
