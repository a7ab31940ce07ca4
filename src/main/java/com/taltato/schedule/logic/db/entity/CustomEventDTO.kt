package com.taltato.schedule.logic.db.entity

import com.taltato.schedule.logic.utils.DateTime

/**
 * Unlike CustomEventEntity, this holds one DateTime and an enum type, not two Dates and a String.
 */
data class CustomEventDTO(
    val id: Int = 0,
    val title: String,
    val dateTime: DateTime,
    val type: CustomEventType,
    val remark: String,
    val description:String?
)
