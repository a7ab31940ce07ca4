package com.taltato.schedule.logic.util.sys.datetime

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Today's date in the forms the screens use, and the teaching week of today counted from the
 * term's first day (stored as "termStartDate", yyyy-MM-dd, when the timetable loads).
 */
object DateTimeManager {
    val formatter_YYYY_MM_DD: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /** For java.util.Date and epoch milliseconds. */
    val simpleFormatter_YYYY_MM_DD = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    val today: LocalDate get() = LocalDate.now()

    val date_yyyy_MM_dd: String get() = today.format(formatter_YYYY_MM_DD)

    val date_yyyy: String get() = today.year.toString()

    fun getDate_yyyy_MM(): String = today.format(DateTimeFormatter.ofPattern("yyyy-MM"))

    /** The term's first day, or null before the timetable has loaded once. */
    val termStartDate: LocalDate?
        get() = SharedPrefs.prefs.getString("termStartDate", null)
            ?.let { runCatching { LocalDate.parse(it, formatter_YYYY_MM_DD) }.getOrNull() }

    /** Week 1 holds the term's first day; days before it give 0 or less. */
    val currentWeek: Long
        get() = weekOf(today) ?: 0L

    /** The term week of [date] (week 1 holds the term's first day), or null before the term is known. */
    fun weekOf(date: LocalDate): Long? {
        val start = termStartDate ?: return null
        val monday = start.minusDays((start.dayOfWeek.value - 1).toLong())
        return Math.floorDiv(ChronoUnit.DAYS.between(monday, date), 7L) + 1
    }

    /** Outside the term's weeks (the timetable shows weeks 1 to 20), or no term known yet */
    fun isInVacation(): Boolean = currentWeek !in 1L..20L

    /** The time of day as the focus items compare it, "HH:mm". */
    val time_HH_MM: String get() = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))

    /** Hands the current "HH:mm" to [handleTime]. */
    fun updateTime(handleTime: (String) -> Unit) = handleTime(time_HH_MM)

    enum class TimeState { NOT_STARTED, ONGOING, ENDED }

    /**
     * Where [now] falls against the span [start]..[end] (all "HH:mm"), and the minutes until that
     * changes: to the start before it, to the end during it, 0 after it.
     */
    fun getTimeState(start: String, end: String, now: String): Pair<TimeState, Long> {
        val (s, e, n) = listOf(start, end, now).map { LocalTime.parse(it.trim()) }
        return when {
            n.isBefore(s) -> TimeState.NOT_STARTED to ChronoUnit.MINUTES.between(n, s)
            n.isBefore(e) -> TimeState.ONGOING to ChronoUnit.MINUTES.between(n, e)
            else -> TimeState.ENDED to 0L
        }
    }
}
