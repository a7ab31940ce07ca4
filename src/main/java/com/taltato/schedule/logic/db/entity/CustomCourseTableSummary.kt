/*
 * Id and title only, for listing tables without loading content.
 */
package com.taltato.schedule.logic.db.entity

data class CustomCourseTableSummary(
    val id: Int,
    val title: String
)
