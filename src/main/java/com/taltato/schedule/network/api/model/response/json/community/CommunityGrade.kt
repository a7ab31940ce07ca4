/*
 * Grade summary whose two rankings arrive as strings; Gson reads "scoreInfoDTOList" into
 * scoreInfoList.
 */
package com.taltato.schedule.network.api.model.response.json.community

import com.google.gson.annotations.SerializedName

data class CommunityGrade(
    val gpa: Double,
    val classRanking: String,
    val majorRanking: String,
    @SerializedName("scoreInfoDTOList")
    val scoreInfoList: List<CommunityScoreInfo>
)
