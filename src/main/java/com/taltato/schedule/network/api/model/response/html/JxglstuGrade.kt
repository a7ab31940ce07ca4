/*
 * One course grade row with every field, including credits and GPA, as strings.
 */
package com.taltato.schedule.network.api.model.response.html

data class JxglstuGrade(
    val courseName: String,
    val credits: String,
    val gpa: String,
    val score: String,
    val detail: String,
    val lessonCode: String
)
