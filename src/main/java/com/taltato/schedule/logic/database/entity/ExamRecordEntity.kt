/*
 * Room entity for exam_record. The unique index on semester, source, name and dateTime tells one
 * exam apart across fetches, and a second index covers semester alone.
 */
package com.taltato.schedule.logic.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// 考试记录本地账本；dateTime 形如 yyyy-MM-dd HH:mm~HH:mm，source 为来源（如 UNI_APP）
@Entity(
    tableName = "exam_record",
    indices = [Index(value = ["semester", "source", "name", "dateTime"], unique = true), Index(value = ["semester"])]
)
data class ExamRecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val dateTime: String,
    val place: String?,
    val type: String?,
    val source: String,
    val semester: Int,
    val fetchedAt: Long
)
