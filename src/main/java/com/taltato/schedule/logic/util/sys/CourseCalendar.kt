/*
 * Turns the timetable JSON the activity's view model already holds into dated meetings. It writes
 * them as events, with optional reminders, into a local calendar kept under the app's own account,
 * or deletes every event of that calendar. The calendar is found by account name and the local
 * account type, and is created on the first write through a sync-adapter URI. Both write paths
 * check WRITE_CALENDAR first, ask for it and give 0 when it is missing, and report their result
 * with a toast.
 */
package com.taltato.schedule.logic.util.sys

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.google.gson.Gson
import com.taltato.schedule.activity.util.BaseActivity
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuDatumResponse
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/** One meeting of a teaching-system lesson, with its clock times. */
data class CourseMeeting(val name: String, val place: String?, val teacher: String?, val start: LocalDateTime, val end: LocalDateTime)

/**
 * Meeting times are read and written as Shanghai wall-clock times whatever the phone's zone, so an
 * 08:00 lesson stays at 08:00 Shanghai time.
 */
private val zone: ZoneId = ZoneId.of("Asia/Shanghai")

/** The account the app's own calendar is kept under on the phone. */
private const val ACCOUNT_NAME = "课程表"

/**
 * The term's meetings of the teaching-system lessons the activity's view model has loaded (empty
 * before the timetable has loaded).
 */
fun teachingSystemMeetings(context: Context): List<CourseMeeting> {
    // A context that is not a BaseActivity, a missing state, or a state other than Success gives
    // an empty list.
    val state = (context as? BaseActivity)?.networkVm?.datumData?.state?.value
    val json = (state as? NetworkUiState.Success)?.data ?: return emptyList()
    // Malformed JSON throws here instead of giving an empty list.
    val datum = Gson().fromJson(json, JxglstuDatumResponse::class.java).result
    // Maps lessonId to course name. With a repeated id the later lesson's name wins, and a meeting
    // whose lesson is missing gets an empty name.
    val names = datum.lessonList.associate { it.id to it.courseName }
    return datum.scheduleList.map { s ->
        val day = LocalDate.parse(s.date)
        // Times are HHmm ints, so 1430 gives 14 and 30, which is 14:30. An hour above 23 or a
        // minute above 59 throws.
        val start = LocalTime.of(s.startTime / 100, s.startTime % 100)
        val end = LocalTime.of(s.endTime / 100, s.endTime % 100)
        CourseMeeting(names[s.lessonId] ?: "", s.room?.nameZh, s.personName, day.atTime(start), day.atTime(end))
    }.sortedBy { it.start }
}

/**
 * 08:00 in Shanghai (UTC+8) becomes the instant of 00:00 UTC, in epoch milliseconds.
 */
private fun LocalDateTime.toMillis() = atZone(zone).toInstant().toEpochMilli()

/**
 * The provider only lets a sync adapter insert calendars, and the adapter's account must be named
 * in the query.
 */
private fun Uri.asSyncAdapter(): Uri = buildUpon()
    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
    .build()

/** The id of the app's local calendar, made on first use when [create]; null when there is none. */
private fun courseCalendarId(context: Context, create: Boolean): Long? {
    // Looks the calendar up by account name and the local account type. When several match, the
    // cursor's first row is used.
    val resolver = context.contentResolver
    resolver.query(
        CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
        "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
        arrayOf(ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL), null
    )?.use { if (it.moveToFirst()) return it.getLong(0) }
    // Without create, a missing calendar stays missing, so deleting never makes one.
    if (!create) return null
    val values = ContentValues().apply {
        put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
        put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
        put(CalendarContract.Calendars.CALENDAR_COLOR, Color.rgb(0x30, 0x50, 0xA0))
        put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
        put(CalendarContract.Calendars.VISIBLE, 1)
        put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, zone.id)
    }
    // The new row's URI ends in its id, and a failed insert gives null.
    return resolver.insert(CalendarContract.Calendars.CONTENT_URI.asSyncAdapter(), values)?.lastPathSegment?.toLongOrNull()
}

/** Whether the calendar may be written; asks for it (and answers false) when not yet allowed. */
private fun calendarAllowed(activity: Activity): Boolean {
    if (activity.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) return true
    // The answer comes later, through the activity's permission callback. This call returns false
    // at once, so the user has to retry. Read is asked for too because the lookup queries the
    // calendar.
    activity.requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), 1)
    showToast("请授予日历权限后重试")
    return false
}

/**
 * Writes the term's teaching-system lessons as events of the app's own calendar on the phone, each
 * with a reminder [time] minutes before it starts (none when [time] is below 0); gives how many
 * events were written.
 */
suspend fun addCourseToEvent(activity: Activity, time: Int): Int = withContext(Dispatchers.IO) {
    if (!calendarAllowed(activity)) return@withContext 0
    val meetings = teachingSystemMeetings(activity)
    if (meetings.isEmpty()) {
        showToast("课表尚未加载")
        return@withContext 0
    }
    // A failed calendar insert ends here with 0 and no toast.
    val calendarId = courseCalendarId(activity, true) ?: return@withContext 0
    val resolver = activity.contentResolver
    var count = 0
    // Nothing checks for existing events, so running this twice writes each meeting twice.
    // delAllCourseEvent removes them.
    for (meeting in meetings) {
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, meeting.name)
            put(CalendarContract.Events.EVENT_LOCATION, meeting.place)
            put(CalendarContract.Events.DESCRIPTION, meeting.teacher)
            put(CalendarContract.Events.DTSTART, meeting.start.toMillis())
            put(CalendarContract.Events.DTEND, meeting.end.toMillis())
            put(CalendarContract.Events.EVENT_TIMEZONE, zone.id)
            // A time of 15 gives an alarm 15 minutes before the start; a time of -1 gives an event
            // without a reminder.
            put(CalendarContract.Events.HAS_ALARM, if (time >= 0) 1 else 0)
        }
        // A failed insert is skipped and not counted.
        val eventId = resolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment?.toLongOrNull() ?: continue
        count++
        if (time >= 0) resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, time)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
    }
    showToast("已写入${count}节课到系统日历")
    count
}

/** Deletes every event of the app's own calendar (with their reminders); gives how many went. */
suspend fun delAllCourseEvent(activity: Activity): Int = withContext(Dispatchers.IO) {
    if (!calendarAllowed(activity)) return@withContext 0
    // No calendar yet means nothing to delete, so this gives 0 with no toast.
    val calendarId = courseCalendarId(activity, false) ?: return@withContext 0
    val resolver = activity.contentResolver
    // The ids are read into a list and the cursor closed before any delete runs.
    val ids = resolver.query(
        CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
        "${CalendarContract.Events.CALENDAR_ID} = ?", arrayOf(calendarId.toString()), null
    )?.use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } } ?: emptyList()
    for (id in ids) {
        // Reminders go first, by event id, then the event row.
        resolver.delete(CalendarContract.Reminders.CONTENT_URI, "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(id.toString()))
        resolver.delete(CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events._ID} = ?", arrayOf(id.toString()))
    }
    // The count is of ids found; the results of delete are not checked.
    showToast("已删除${ids.size}节课的日历事件")
    ids.size
}
