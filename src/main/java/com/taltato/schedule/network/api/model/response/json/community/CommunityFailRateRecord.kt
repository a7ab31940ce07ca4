/*
 * Describes the fail rates of one course; Gson reads "courseMetaId" into courseCode and
 * "courseFailRateDTOList" into courseFailRateList.
 */
package com.taltato.schedule.network.api.model.response.json.community

import com.google.gson.annotations.SerializedName

data class CommunityFailRateRecord(
    val courseName: String,
    @SerializedName("courseMetaId")
    val courseCode: String,
    @SerializedName("courseFailRateDTOList")
    val courseFailRateList: List<CommunityCourseFailRate>
)
