/*
 * An in-memory ContentProvider answers for CalendarContract.AUTHORITY. A Robolectric test exports
 * the loaded term's lessons into it through eventUiAddCourseToEvent and removes them through
 * eventUiDeleteAllCourseEvents. The provider maps the first path segment of each URI to a table of
 * the same name in one SQLite database, and rows reads those tables directly. The provider must be
 * registered and the calendar permissions granted before the app writes. Login must load the
 * lessons before the export runs.
 */
package com.taltato.schedule.calendar

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.ui.screen.home.calendar.multi.eventUiAddCourseToEvent
import com.taltato.schedule.ui.screen.home.calendar.multi.eventUiDeleteAllCourseEvents
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.taltato.schedule.TestTerm
import java.time.ZoneId

/** The phone's calendar provider, which Robolectric lacks: its calendars, events and reminders, in memory. */
class DeviceCalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database that lives as long as this provider. The untyped
        // columns accept whatever values the app writes.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name, account_type, name, calendar_displayName, calendar_color, calendar_access_level, ownerAccount, visible, sync_events, calendar_timezone)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title, eventLocation, description, dtstart, dtend, eventTimezone, hasAlarm)")
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method)")
        return true
    }

    /**
     * Both .../events and .../events/12 map to events. Any appended id is ignored, so only the
     * selection chooses rows.
     */
    private fun table(uri: Uri) = uri.pathSegments.first()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * Query parameters are dropped before the new row id is appended, giving .../calendars/1 for
     * the first calendar. A failed insert yields id -1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(table(uri), null, values))

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = db.delete(table(uri), selection, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    /**
     * Returns the title of each matching event, and the _id of each row in other tables. The where
     * text is pasted into the SQL as it stands, so it must be a complete condition.
     */
    fun rows(table: String, where: String? = null): List<String> =
        db.rawQuery("SELECT * FROM $table" + (where?.let { " WHERE $it" } ?: ""), null).use { c ->
            List(c.count) { c.moveToPosition(it); c.getString(c.getColumnIndexOrThrow(if (table == "events") "title" else "_id")) }
        }
}

@RunWith(RobolectricTestRunner::class)
class CalendarExportTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** The loaded term's lessons go into the phone calendar as events with reminders, and out again. */
    @Test
    fun addThenDeleteCourseEvents() {
        // The provider is registered before login so that the app's calendar calls reach it. The
        // granted permissions let those calls pass the permission checks.
        val calendar = Robolectric.setupContentProvider(DeviceCalendarProvider::class.java, CalendarContract.AUTHORITY)
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        rule.logIn()
        // The export waits until lessons show on screen, which means the term data has loaded.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("线性代数", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // added is the number of events written. The 15 passed here is what the reminder check
        // below expects as each reminder's minutes.
        val added = runBlocking { eventUiAddCourseToEvent(rule.activity, mutableIntStateOf(15))(this) }
        val zone = ZoneId.of("Asia/Shanghai")
        // Week 15 is this week. It runs from this Monday 00:00 up to, but not including, next
        // Monday 00:00 in Asia/Shanghai, in epoch milliseconds, the unit dtstart is compared in.
        val (from, to) = listOf(TestTerm.monday, TestTerm.monday.plusWeeks(1)).map { it.atStartOfDay(zone).toInstant().toEpochMilli() }
        val week = calendar.rows("events", "dtstart >= $from AND dtstart < $to")
        // The count returned must match the stored events. There must also be as many 15-minute
        // reminders as events.
        assertTrue(added > 0 && calendar.rows("events").size == added && calendar.rows("reminders", "minutes = 15").size == added)
        assertTrue(week.containsAll(listOf("数据结构", "线性代数", "操作系统", "大学英语")))
        // The provider starts empty, so this means the export created exactly one calendar.
        assertEquals(1, calendar.rows("calendars").size)

        runBlocking { eventUiDeleteAllCourseEvents(rule.activity)(this) }
        // This provider does not cascade deletes, so empty reminders show that the app deleted
        // them itself.
        assertTrue(calendar.rows("events").isEmpty() && calendar.rows("reminders").isEmpty())
        println("calendar: $added events written for the term, week 15: $week; after delete: ${calendar.rows("events").size}")
    }
}
