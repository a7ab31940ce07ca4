package com.taltato.schedule.network.api.model.response.json.uniapp

import com.taltato.schedule.network.api.model.response.json.shared.MultiLanguageBaseData

// 助教或教授的安排，在课程的schedules里
data class UniAppSchedule(
    val date: String,
    val weekday: Int,
    val startTime: Int,
    val endTime: Int,
    val teacherName: String,
    val room: MultiLanguageBaseData?,
    val weekIndex: Int //第n教学周
)
