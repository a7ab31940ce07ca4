/*
 * Builds the home-screen focus widget: provideGlance loads the focus data and either the teaching
 * system's lessons or the community's courses into the widget's state fields, then MyContent draws
 * them. The stored SWITCH_DEFAULT_CALENDAR value picks the lesson source, and it defaults to the
 * teaching system's code. MyContent shows today, or tomorrow when today holds nothing at all. It
 * draws lesson cards, community course rows, exams and events in that order.
 */
package com.taltato.schedule.receiver.widget.focus

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.TextDecoration
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.receiver.widget.util.WidgetCardListItem
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.JXGLSTU_DATUM
import com.taltato.schedule.ui.screen.home.focus.funiction.parseTimeItem
import com.taltato.schedule.ui.screen.home.focus.loadJxglstuCourses
import com.taltato.schedule.receiver.widget.util.WidgetTheme
import com.taltato.schedule.ui.screen.home.focus.FocusDay
import com.taltato.schedule.ui.screen.home.focus.loadFocusDay
import com.taltato.schedule.ui.screen.home.focus.loadCommunityCourses
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The focus widget: the day's lessons, custom events, exams and special work day, from the storage
 * the focus tab reads (the community's lessons asked for on its stored token); tomorrow's once today holds nothing.
 */
class FocusWidget : GlanceAppWidget() {
    /**
     * Events, exams and the special work day for today and tomorrow; it starts as an empty
     * FocusDay until provideGlance fills it.
     */
    private val day = mutableStateOf(FocusDay())
    // Today's and tomorrow's lessons of the teaching system, from the datum the focus tab stored
    private val lessons = mutableStateOf(emptyList<JxglstuCourseSchedule>() to emptyList<JxglstuCourseSchedule>())
    // Under the community calendar, its lessons of today and tomorrow
    private val todayCourseList = mutableStateOf(emptyList<CommunityCourseDetail>())
    /**
     * Filled together with todayCourseList from one call, so the two lists always come from the
     * same load.
     */
    private val tomorrowCourseList = mutableStateOf(emptyList<CommunityCourseDetail>())

    /**
     * All data is loaded before provideContent, so the first frame drawn already holds it.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // first() suspends until the DataStore flow gives its current value; this factor scales
        // every text size in MyContent.
        val textSize = DataStoreManager.focusWidgetTextSize.first()
        day.value = loadFocusDay(LocalDate.now())
        val datum = SharedPrefs.prefs.getString(JXGLSTU_DATUM, null)
        // Defaults to the teaching system's code, so a user who never picked a calendar gets its
        // lessons.
        val courseDataSource = SharedPrefs.prefs.getInt("SWITCH_DEFAULT_CALENDAR", CourseType.JXGLSTU.code)
        if (datum != null && courseDataSource == CourseType.JXGLSTU.code) {
            // Today and tomorrow are both cut from the same stored datum; without a datum the
            // lesson pair keeps its earlier value.
            lessons.value = loadJxglstuCourses(datum, LocalDate.now()) to loadJxglstuCourses(datum, LocalDate.now().plusDays(1))
        }
        if (courseDataSource == CourseType.COMMUNITY.code) {
            // The call returns a today/tomorrow pair, which is destructured into the two list
            // states.
            loadCommunityCourses(LocalDate.now()).let { (today, tomorrow) -> todayCourseList.value = today; tomorrowCourseList.value = tomorrow }
        }
        provideContent {
            WidgetTheme { ProvideGlanceContent(this, textSize)() }
        }
    }

    @Composable
    fun MyContent(textSize: Float) {
        val today = day.value.today
        // Tomorrow is shown only when today has no event, exam, special work day, teaching-system
        // lesson or community course. For example, an empty today and a tomorrow with one exam
        // give the title 聚焦 · 明天.
        val showTomorrow = today.events.isEmpty() && today.exams.isEmpty() && today.specialWorkDay == null && lessons.value.first.isEmpty() && todayCourseList.value.isEmpty()
        val label = if (showTomorrow) "明天" else "今天"
        val part = if (showTomorrow) day.value.tomorrow else today
        val isDarkTheme = (LocalContext.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = (14 * textSize).sp)
        val time = DateTimeFormatter.ofPattern("HH:mm")
        Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).padding(12.dp)) {
            Text("聚焦 · $label", style = style.copy(fontWeight = FontWeight.Bold, fontSize = (16 * textSize).sp))
            // specialWorkDay, when set, names the day whose timetable the shown day follows.
            part.specialWorkDay?.let { Text("调休：${label}按 $it 的课表上课", style = style) }
            for (lesson in if (showTomorrow) lessons.value.second else lessons.value.first) {
                val start = parseTimeItem(lesson.time.start.hour) + ":" + parseTimeItem(lesson.time.start.minute)
                val end = parseTimeItem(lesson.time.end.hour) + ":" + parseTimeItem(lesson.time.end.minute)
                // Tomorrow's lessons cannot have begun, so only today's are checked against the
                // clock. A lesson in the ENDED state is drawn struck through.
                val state = if (showTomorrow) DateTimeManager.TimeState.NOT_STARTED
                    else DateTimeManager.getTimeState(start, end, DateTimeManager.time_HH_MM).first
                WidgetCardListItem(
                    textSize = textSize,
                    modifier = GlanceModifier.padding(bottom = widgetPadding),
                    leadingContent = { JxglstuTimeStateImage(state, isDarkTheme)() },
                    overlineText = "$start-$end",
                    headlineText = lesson.courseName,
                    textDecoration = if (state == DateTimeManager.TimeState.ENDED) TextDecoration.LineThrough else null,
                    supportingText = lesson.place
                )
            }
            LazyColumn {
                // One row is drawn for each community course of the shown day, and the index picks
                // that course out of the list state passed along.
                if (showTomorrow) items(tomorrowCourseList.value.size) { TomorrowCourseItem(true, textSize, tomorrowCourseList, isDarkTheme)(this, it) }
                else items(todayCourseList.value.size) { TodayCourseItem(true, textSize, todayCourseList, mutableStateOf(DateTimeManager.time_HH_MM), isDarkTheme)(this, it) }
            }
            // substringAfter(' ') keeps what follows the first space of dateTime, so a
            // date-and-time value shows only its time. With no space, the whole string shows. The
            // place is appended only when it is not null.
            part.exams.forEach { Text("考试 ${it.name}  ${it.dateTime.substringAfter(' ')}" + (it.place?.let { p -> "  $p" } ?: ""), style = style) }
            // The event's start is formatted as HH:mm, and the remark follows after two spaces
            // only when it is not empty.
            part.events.forEach { Text("${it.dateTime.start.format(time)} ${it.title}" + it.remark.let { r -> if (r.isEmpty()) "" else "  $r" }, style = style) }
            // Only events and exams decide this line, so a day with lessons but no events or exams
            // still shows it.
            if (part.events.isEmpty() && part.exams.isEmpty()) {
                Text("${label}没有日程", style = style.copy(color = GlanceTheme.colors.outline))
            }
        }
    }
}
