/*
 * Room access to course tables: id-title summaries for listing, JSON content loaded per id, plus
 * full rows, counts and deletion.
 */
package com.taltato.schedule.logic.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltato.schedule.logic.db.entity.CustomCourseTableEntity
import com.taltato.schedule.logic.db.entity.CustomCourseTableSummary

@Dao
interface CustomCourseTableDao {

    /**
     * A row whose id already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(courseTable: CustomCourseTableEntity)

    @Query("DELETE FROM custom_course_table")
    suspend fun clearAll()

    /**
     * Selected columns map onto the summary class by name.
     */
    @Query("SELECT id, title FROM custom_course_table")
    suspend fun get(): List<CustomCourseTableSummary>

    /**
     * Null when no row has that id.
     */
    @Query("SELECT contentJson FROM custom_course_table WHERE id = :id LIMIT 1")
    suspend fun getContent(id: Int): String?

    @Query("DELETE FROM custom_course_table WHERE id = :id")
    suspend fun del(id: Int): Int

    @Query("SELECT * FROM custom_course_table")
    suspend fun getAll(): List<CustomCourseTableEntity>

    @Query("SELECT COUNT(*) FROM custom_course_table")
    suspend fun count(): Int
}
