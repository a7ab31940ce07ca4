package com.taltato.schedule.logic.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//数据库版，用于数据库操作；时间以毫秒存储
@Entity(tableName = "event")
data class CustomEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    @ColumnInfo(name = "start_time") val startTime: Long,
    @ColumnInfo(name = "end_time") val endTime: Long,
    val type: String,
    val remark: String,
    val description: String?,
    @ColumnInfo(name = "group_id") val groupId: String? = null,
    @ColumnInfo(name = "supabase_id") val supabaseId: Int? = null
)
