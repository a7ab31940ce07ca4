package com.taltato.schedule.network.api.model.response.json.community

/** The "result" of the community's course answer. */
data class CommunityCourseResult(
    val courseDetailDTOList: List<CommunityCourseDetail>
)
