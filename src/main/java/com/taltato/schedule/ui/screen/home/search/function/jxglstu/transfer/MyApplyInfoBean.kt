package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

/**
 * One application's meeting and exam schedules, each optional, plus its grade.
 */
data class MyApplyInfoBean(
    val meetSchedule: PlaceAndTime?,
    val examSchedule: PlaceAndTime?,
    val grade : ApplyGrade
)
