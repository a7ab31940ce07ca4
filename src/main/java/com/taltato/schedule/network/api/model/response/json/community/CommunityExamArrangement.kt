/*
 * Describes one exam entry; every field is nullable, so a missing JSON key is read as null.
 */
package com.taltato.schedule.network.api.model.response.json.community

data class CommunityExamArrangement(
    val courseName: String?,
    val place: String?,
    val formatStartTime: String?,
    val formatEndTime: String?
)
