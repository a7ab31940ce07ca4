/*
 * Declares Room queries over special_work_day, which maps an origin date to the date whose
 * timetable it follows. Dates are yyyy-MM-dd text, the form LocalDate.toString gives, so each
 * lookup matches the exact string.
 */
package com.taltato.schedule.logic.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltato.schedule.logic.database.entity.SpecialWorkDayEntity
import java.time.LocalDate

@Dao
interface SpecialWorkDayDao {
    /**
     * origin_date is the primary key, so inserting a date that is already stored replaces its
     * target date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SpecialWorkDayEntity)

    @Query("SELECT * FROM special_work_day")
    suspend fun getAll(): List<SpecialWorkDayEntity>

    /**
     * Returns null when the date has no swap; the argument must be in the stored yyyy-MM-dd form,
     * such as "2024-10-12", to match.
     */
    @Query("SELECT * FROM special_work_day WHERE origin_date = :originDate")
    suspend fun search(originDate: String): SpecialWorkDayEntity?

    /**
     * 今天按哪一天的课表上课；不调休时为 null
     */
    @Query("SELECT target_date FROM special_work_day WHERE origin_date = :originDate")
    suspend fun searchToday(originDate: String = LocalDate.now().toString()): String?

    @Query("SELECT target_date FROM special_work_day WHERE origin_date = :originDate")
    suspend fun searchTomorrow(originDate: String = LocalDate.now().plusDays(1).toString()): String?

    @Query("DELETE FROM special_work_day WHERE origin_date = :originDate")
    suspend fun delete(originDate: String): Int
}
