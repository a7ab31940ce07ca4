/*
 * Converts stored event rows, which hold epoch-millisecond start and end times and a type string,
 * to and from the DTO, which holds a DateTime pair and an enum type. Both directions use the
 * system default time zone, so each mapping depends on the device's zone setting.
 */
package com.taltato.schedule.logic.database.entity

import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.logic.util.sys.DateTime
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Unlike CustomEventEntity, this holds one DateTime and an enum type, not two Dates and a String.
 */
data class CustomEventDTO(
    val id: Int = 0,
    val title: String,
    val dateTime: DateTime,
    val type: CustomEventType,
    val remark: String,
    val description:String?,
    val groupId: String? = null,
    val supabaseId: Int? = null
)

/**
 * The same stored millis give different wall-clock times if the device zone changes.
 */
private fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())

/**
 * During a daylight-saving overlap, atZone picks the earlier offset, so a round trip may shift the
 * instant.
 */
private fun LocalDateTime.toMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * valueOf throws IllegalArgumentException when the stored type string matches no enum constant
 * name.
 */
fun CustomEventEntity.toDTO() = CustomEventDTO(
    id = id,
    title = title,
    dateTime = DateTime(startTime.toLocalDateTime(), endTime.toLocalDateTime()),
    type = CustomEventType.valueOf(type),
    remark = remark,
    description = description,
    groupId = groupId,
    supabaseId = supabaseId
)

/**
 * Stores type.name, which is the exact string that valueOf in toDTO expects.
 */
fun CustomEventDTO.toEntity() = CustomEventEntity(
    id = id,
    title = title,
    startTime = dateTime.start.toMillis(),
    endTime = dateTime.end.toMillis(),
    type = type.name,
    remark = remark,
    description = description,
    groupId = groupId,
    supabaseId = supabaseId
)
