package com.taltato.schedule.logic.network.repo

import com.google.gson.JsonParser
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.SpecialWorkDayEntity
import com.taltato.schedule.logic.network.servicecreator.HolidayServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.HolidayService
import java.io.IOException

/**
 * The holiday data of a year: each make-up work day becomes a special_work_day row (that day
 * follows the timetable of the day off it makes up for).
 */
object HolidayRepository {
    val holiday: HolidayService by lazy { HolidayServiceCreator.create<HolidayService>() }

    /**
     * Downloads [year], stores its make-up work days, its days off (pref "holidayOffDays") and
     * records the year under pref "holidayYear".
     */
    suspend fun download(year: String): List<SpecialWorkDayEntity> {
        val response = holiday.getHolidays(year).execute()
        val text = response.body()?.string()
        if (!response.isSuccessful || text == null) throw IOException("HTTP ${response.code()}")
        val days = JsonParser.parseString(text).asJsonObject.getAsJsonArray("days").map { it.asJsonObject }
        val workDays = days.filter { !it["isOffDay"].asBoolean && it.has("targetDate") }
            .map { SpecialWorkDayEntity(it["date"].asString, it["targetDate"].asString) }
        workDays.forEach { DataBaseManager.specialWorkDayDao.insert(it) }
        SharedPrefs.saveString("holidayOffDays", days.filter { it["isOffDay"].asBoolean }.joinToString(",") { it["date"].asString })
        SharedPrefs.saveString("holidayYear", year)
        return workDays
    }
}
