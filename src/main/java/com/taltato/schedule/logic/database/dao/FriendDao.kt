/*
 * Suspending Room access to the friend table: insert returns the new row id, getAll reads every
 * row, and del returns how many rows it deleted.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.taltato.schedule.logic.database.entity.FriendEntity

@Dao
interface FriendDao {
    @Insert
    suspend fun insert(bean: FriendEntity): Long
    @Query("SELECT * FROM friend")
    suspend fun getAll() : List<FriendEntity>

    @Query("DELETE FROM friend WHERE id = :id")
    suspend fun del(id : Int): Int
}
