package com.taltato.schedule.logic.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// 调休：originDate 这天按 targetDate 那天的课表上课（日期均为 yyyy-MM-dd）
@Entity(tableName = "special_work_day")
data class SpecialWorkDayEntity(
    @PrimaryKey @ColumnInfo(name = "origin_date") val originDate: String,
    @ColumnInfo(name = "target_date") val targetDate: String
)
