/*
 * Suspending Room access to the shower_label table: insert adds a row and returns nothing, getAll
 * reads every row, and del returns how many rows it deleted.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.taltato.schedule.logic.database.entity.ShowerLabelEntity

@Dao
interface ShowerLabelDao {
    @Insert
    suspend fun insert(showerLabel:ShowerLabelEntity)

    @Query("SELECT * FROM shower_label")
    suspend fun getAll(): List<ShowerLabelEntity>

    @Query("DELETE FROM shower_label WHERE id = :id")
    suspend fun del(id : Int): Int
}
