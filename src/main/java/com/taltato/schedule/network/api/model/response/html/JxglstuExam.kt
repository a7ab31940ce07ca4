/*
 * Exam entry with name and date-time text; place and type may be null.
 */
package com.taltato.schedule.network.api.model.response.html

data class JxglstuExam(
    val name: String,
    val dateTime: String,
    val place: String?,
    val type: String? = null
)
