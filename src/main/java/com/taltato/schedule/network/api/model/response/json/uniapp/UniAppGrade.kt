package com.taltato.schedule.network.api.model.response.json.uniapp

/**
 * One grade of the uni-app grade list; gradeDetail holds the parts separated by spaces
 * ("平时成绩:90 期末成绩:87").
 */
data class UniAppGrade(
    val courseName: String,
    val credits: Double,
    val score: String,
    val gp: Double,
    val passed: Boolean,
    val gradeDetail: String
)
