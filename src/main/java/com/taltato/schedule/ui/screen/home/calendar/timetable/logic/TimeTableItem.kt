package com.taltato.schedule.ui.screen.home.calendar.timetable.logic

/** What a square of the combined timetable holds: a course, a custom event (focus) or an exam. */
enum class TimeTableType {
    COURSE,
    FOCUS,
    EXAM,
}

/** Where a square leads: the custom event's id (FOCUS), the course code (COURSE). */
data class TimeTableDetail(
    val eventId: Int? = null,
    val code: String? = null,
)

/**
 * One entry of the combined timetable in one week: weekday [dayOfWeek] (1 = Monday), from
 * [startTime] to [endTime] ("HH:mm").
 */
data class TimeTableItem(
    val type: TimeTableType,
    val dayOfWeek: Int,
    val startTime: String,
    val endTime: String,
    val name: String,
    val place: String? = null,
    val teacher: String? = null,
    val detail: TimeTableDetail = TimeTableDetail(),
) {
    /** The place as a square shows it: without the notes in brackets, e.g. "A101(多媒体)" gives "A101". */
    val simplyPlace: String?
        get() = place?.replace(Regex("[（(].*?[)）]"), "")?.trim()?.ifEmpty { null }
}
