/*
 * Course table row: title plus content string; Room assigns id when left 0.
 */
package com.taltato.schedule.logic.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_course_table")
data class CustomCourseTableEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val contentJson: String
)
