package com.taltato.schedule.logic.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

//数据库版，用于数据库操作
@Entity(tableName = "custom_event")
data class CustomEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val startTime: Date,
    val endTime: Date,
    val type: String,
    val remark: String,
    val description:String?
)
