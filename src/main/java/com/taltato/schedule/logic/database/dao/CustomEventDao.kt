/*
 * Room access to the event table: insert, list by type, and fetch or delete by id.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.taltato.schedule.logic.database.entity.CustomEventEntity

@Dao
interface CustomEventDao {

    @Insert
    suspend fun insert(event: CustomEventEntity): Long

    @Query("SELECT * FROM event WHERE type=:type")
    suspend fun getAll(type:String): List<CustomEventEntity>

    /**
     * Returns the deleted row count, 0 when no row had that id.
     */
    @Query("DELETE FROM event WHERE id = :id")
    suspend fun del(id: Int): Int

    @Query("SELECT * FROM event WHERE id = :id")
    suspend fun get(id: Int): CustomEventEntity?
}
