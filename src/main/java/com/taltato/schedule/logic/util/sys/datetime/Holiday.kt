package com.taltato.schedule.logic.util.sys.datetime

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import java.time.LocalDate

/**
 * Whether [date] is a day off in the stored holiday data (pref "holidayOffDays", the off days of
 * "holidayYear" as yyyy-MM-dd joined by commas): a day off has no lessons.
 */
fun isHoliday(date: LocalDate = LocalDate.now()): Boolean =
    (SharedPrefs.prefs.getString("holidayOffDays", "") ?: "").split(",").contains(date.toString())

fun isHolidayTomorrow(): Boolean = isHoliday(LocalDate.now().plusDays(1))
