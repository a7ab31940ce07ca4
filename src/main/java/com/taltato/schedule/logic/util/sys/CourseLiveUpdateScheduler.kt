package com.taltato.schedule.logic.util.sys

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The live course reminder: a lasting notification in the status bar for each teaching-system
 * lesson while it runs, posted by an alarm at its start ([CourseLiveUpdateReceiver]).
 */
object CourseLiveUpdateScheduler {
    private const val CHANNEL = "course_live_update"
    private const val COUNT = "live_course_count"
    private val zone: ZoneId = ZoneId.of("Asia/Shanghai")
    private val clock = DateTimeFormatter.ofPattern("HH:mm")

    private fun intent(context: Context, index: Int, meeting: CourseMeeting?) =
        PendingIntent.getBroadcast(
            context, index,
            Intent(context, CourseLiveUpdateReceiver::class.java).apply {
                meeting?.let {
                    putExtra("name", it.name)
                    putExtra("place", it.place)
                    putExtra("start", it.start.toString())
                    putExtra("end", it.end.toString())
                }
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Sets an alarm at the start of each lesson of the coming seven days; gives how many. */
    fun scheduleAll(context: Context): Int {
        val now = LocalDateTime.now()
        val meetings = teachingSystemMeetings(context).filter { it.start.isAfter(now) && it.start.isBefore(now.plusDays(7)) }
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        meetings.forEachIndexed { index, meeting ->
            alarms.set(AlarmManager.RTC_WAKEUP, meeting.start.atZone(zone).toInstant().toEpochMilli(), intent(context, index, meeting))
        }
        SharedPrefs.saveInt(COUNT, meetings.size)
        return meetings.size
    }

    /** Cancels the alarms [scheduleAll] set and takes down the lessons' notifications. */
    fun cancelAll(context: Context) {
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        repeat(SharedPrefs.prefs.getInt(COUNT, 0)) { alarms.cancel(intent(context, it, null)) }
        SharedPrefs.saveInt(COUNT, 0)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /** Posts the notification of each lesson running now; gives how many. */
    fun showCurrentWindowCourses(context: Context): Int {
        val now = LocalDateTime.now()
        val running = teachingSystemMeetings(context).filter { !it.start.isAfter(now) && it.end.isAfter(now) }
        running.forEach { notify(context, it.name, it.place, it.start, it.end) }
        return running.size
    }

    /** The lasting notification of one lesson, taken down by itself at its end. */
    fun notify(context: Context, name: String, place: String?, start: LocalDateTime, end: LocalDateTime) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!manager.areNotificationsEnabled()) return
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "课程实时提醒", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.avd_calendar_shape)
            .setContentTitle(name)
            .setContentText("${start.format(clock)}-${end.format(clock)}" + (place?.let { " $it" } ?: ""))
            .setOngoing(true)
            .setTimeoutAfter(java.time.Duration.between(LocalDateTime.now(), end).toMillis().coerceAtLeast(0))
            .build()
        manager.notify("$name $start".hashCode(), notification)
    }
}

/** Posts the notification of the lesson whose alarm went off. */
class CourseLiveUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val name = intent.getStringExtra("name") ?: return
        CourseLiveUpdateScheduler.notify(
            context, name, intent.getStringExtra("place"),
            LocalDateTime.parse(intent.getStringExtra("start")), LocalDateTime.parse(intent.getStringExtra("end"))
        )
    }
}
