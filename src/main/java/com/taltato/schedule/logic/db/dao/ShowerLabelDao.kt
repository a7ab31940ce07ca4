/*
 * Room access to shower labels: insert or replace, list all, delete by id.
 */
package com.taltato.schedule.logic.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltato.schedule.logic.db.entity.ShowerLabelEntity

@Dao
interface ShowerLabelDao {

    /**
     * An existing id is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(showerLabel: ShowerLabelEntity)

    @Query("SELECT * FROM shower_label_table")
    suspend fun getAll(): List<ShowerLabelEntity>

    /**
     * Returns rows deleted, 0 if id is absent.
     */
    @Query("DELETE FROM shower_label_table WHERE id=:id")
    suspend fun del(id:Int): Int
}
