package com.taltato.schedule.logic.util.sys

import java.time.LocalDateTime

/**
 * 日程的起止时间
 */
data class DateTime(
    val start: LocalDateTime,
    val end: LocalDateTime
)
