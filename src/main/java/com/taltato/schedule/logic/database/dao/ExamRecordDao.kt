package com.taltato.schedule.logic.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltato.schedule.logic.database.entity.ExamRecordEntity

@Dao
interface ExamRecordDao {
    /**
     * A refetched exam (same semester, source, name and time) replaces its old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ExamRecordEntity>)

    @Query("SELECT * FROM exam_record ORDER BY dateTime")
    suspend fun getAll(): List<ExamRecordEntity>
}
