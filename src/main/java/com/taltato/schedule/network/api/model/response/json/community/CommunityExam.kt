/*
 * Holds the list of exam arrangements found inside an exam response's result.
 */
package com.taltato.schedule.network.api.model.response.json.community

data class CommunityExam(
    val examArrangementList: List<CommunityExamArrangement>
)
