/*
 * Top-level exam response whose "result" key holds the wrapper for the exam arrangement list.
 */
package com.taltato.schedule.network.api.model.response.json.community

data class CommunityExamResponse(
    val result: CommunityExam
)
