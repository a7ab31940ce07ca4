/*
 * Room entity for the friend table: a student's id, name and optional major, with the row id
 * auto-assigned.
 */
package com.taltato.schedule.logic.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "friend")
data class FriendEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val studentId: String,
    val name: String,
    val major: String?
)
