/*
 * Shows today's and tomorrow's plan in one lazy list, fed by loaders keyed to a shared counter.
 * Events, exams and make-up work days come from Room through loadFocusDay. Lessons come either
 * from the teaching system's datum or from the community service, chosen by the stored default
 * calendar. The developer API's net courses and schedules arrive in their own states. The network
 * refresh and each event row's callback raise refreshDB, and every LaunchedEffect keyed on it
 * reloads, so changes in Room appear without leaving the screen.
 */
package com.taltato.schedule.ui.screen.home.focus

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.fetchDatum
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.loadStudentData
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.rememberLessonIdObserver
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.database.entity.ExamRecordEntity
import com.taltato.schedule.logic.database.entity.toDTO
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.JxglstuCourseSchedule
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.community.CommunityCourseDetail
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType
import com.taltato.schedule.ui.nav.destination.AddEventDestination
import com.taltato.schedule.ui.screen.home.focus.funiction.CustomItem
import com.taltato.schedule.ui.screen.home.focus.funiction.examIcon1
import com.taltato.schedule.ui.screen.home.focus.funiction.timerIcon
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavController
import dev.chrisbanes.haze.HazeState
import java.time.LocalDate

/**
 * 聚焦：今天与明天的课程、日程、网课、考试，以及调休。
 */
@Composable
fun FocusScreen(vm: NetWorkViewModel, hazeState: HazeState) {
    // The cast yields null outside an Activity, and then no custom event rows are drawn.
    val activity = LocalContext.current as? Activity
    val navController = localNavController.current
    // Counted up after a refresh or a delete so the lists are read again (two in one frame still change it)
    val refreshDB = remember { mutableIntStateOf(0) }
    val day = remember { mutableStateOf(FocusDay()) }
    // Runs on entry and after every increment. LocalDate.now() is read on each run, so a reload
    // after midnight moves both days forward.
    LaunchedEffect(refreshDB.intValue) { day.value = loadFocusDay(LocalDate.now()) }
    val refreshing = remember { mutableStateOf(false) }
    // Starts at the current HH:MM. refreshToday receives it, and the today rows read it.
    val timeNow = remember { mutableStateOf(DateTimeManager.time_HH_MM) }
    val netCourseList = remember { mutableStateOf(emptyList<GithubIoSchedule>()) }
    val scheduleList = remember { mutableStateOf(emptyList<GithubIoSchedule>()) }
    // Network refresh once per visit: exams, holidays and the rest land in Room, then the lists are read again
    LaunchedEffect(Unit) {
        // The fifth argument is true when the teaching system cookie is not a Success at the
        // moment the effect starts; it is read once, not observed.
        refreshToday(this, refreshing, timeNow, vm, vm.jxglstuCookie.state.value !is NetworkUiState.Success, netCourseList, scheduleList)
        // The counter goes up once refreshToday returns, and whatever the refresh wrote to Room by
        // then is picked up by every effect keyed on it.
        refreshDB.intValue++
    }
    // The lessons of the default calendar's source; the teaching system's come from the datum the calendar loads
    val courseDataSource = SharedPrefs.prefs.getInt("SWITCH_DEFAULT_CALENDAR", CourseType.JXGLSTU.code)
    val datumState by vm.datumData.state.collectAsState()
    val todayJxglstuList = remember { mutableStateOf(emptyList<JxglstuCourseSchedule>()) }
    val tomorrowJxglstuList = remember { mutableStateOf(emptyList<JxglstuCourseSchedule>()) }
    // Re-runs when the datum state or the counter changes. It stops early unless the teaching
    // system is the source and the datum is a Success, which leaves the last lists in place.
    LaunchedEffect(datumState, refreshDB.intValue) {
        val datum = (datumState as? NetworkUiState.Success)?.data
        if (courseDataSource != CourseType.JXGLSTU.code || datum == null) return@LaunchedEffect
        // Both days use the same datum; holidays and make-up work days are resolved inside
        // loadJxglstuCourses through lessonDay.
        todayJxglstuList.value = loadJxglstuCourses(datum, LocalDate.now())
        tomorrowJxglstuList.value = loadJxglstuCourses(datum, LocalDate.now().plusDays(1))
    }
    // The community's lessons, asked for again with the lists
    val todayCourseList = remember { mutableStateOf(emptyList<CommunityCourseDetail>()) }
    val tomorrowCourseList = remember { mutableStateOf(emptyList<CommunityCourseDetail>()) }
    LaunchedEffect(refreshDB.intValue) {
        if (courseDataSource != CourseType.COMMUNITY.code) return@LaunchedEffect
        // One call returns both days, so the community service is asked once per reload.
        loadCommunityCourses(LocalDate.now()).let { (today, tomorrow) -> todayCourseList.value = today; tomorrowCourseList.value = tomorrow }
    }
    // Asks for the datum as the calendar does when the calendar has not loaded it
    val cookieState by vm.jxglstuCookie.state.collectAsState()
    val lessonIdObserver = rememberLessonIdObserver(vm)
    // Fires on every cookie change. It goes on only with a Success cookie, the teaching system as
    // source and no datum loaded yet. Student data is loaded before the datum is fetched, and once
    // vm.datumData turns Success, the effect keyed on datumState fills the lists.
    LaunchedEffect(cookieState) {
        val cookie = (cookieState as? NetworkUiState.Success)?.data ?: return@LaunchedEffect
        if (courseDataSource != CourseType.JXGLSTU.code || vm.datumData.state.value is NetworkUiState.Success) return@LaunchedEffect
        loadStudentData(vm, cookie)
        fetchDatum(vm, lessonIdObserver)
    }
    // Shows overdue entries until the store answers; only the today lesson item receives it.
    val enableShowOverdueFocus = DataStoreManager.enableShowOverdueFocus.collectAsState(true)
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The same block runs for both days. The checks below compare label with the literal
            // 今天, so changing that text means changing those checks too.
            for ((label, part) in listOf("今天" to day.value.today, "明天" to day.value.tomorrow)) {
                item { ListItem(headlineContent = { Text(label) }) }
                // A make-up work day gets an extra row naming the date whose timetable applies.
                part.specialWorkDay?.let { target ->
                    item { ListItem(headlineContent = { Text("调休：${label}按 $target 的课表上课") }) }
                }
                if (label == "今天") {
                    val todayItem = TodayScreenJxglstuTodayItem(todayJxglstuList.value, enableShowOverdueFocus, timeNow)
                    // Rows are emitted by index. The item object is built from the current list
                    // and called with each index inside the item scope.
                    items(todayJxglstuList.value.size) { with(todayItem) { invoke(it) } }
                    val todayCourseItem = TodayScreenTodayCourseItem(todayCourseList, timeNow)
                    items(todayCourseList.value.size) { with(todayCourseItem) { invoke(it) } }
                } else {
                    // Tomorrow's items get neither the clock nor the overdue setting, since
                    // nothing tomorrow can be past yet.
                    val tomorrowItem = TodayScreenJxglstuTomorrowItem(tomorrowJxglstuList.value)
                    items(tomorrowJxglstuList.value.size) { with(tomorrowItem) { invoke(it) } }
                    val tomorrowCourseItem = TodayScreenTomorrowCourseItem(tomorrowCourseList)
                    items(tomorrowCourseList.value.size) { with(tomorrowCourseItem) { invoke(it) } }
                }
                // The place, when present, follows the exam time after two spaces.
                items(part.exams) { exam ->
                    ListItem(
                        headlineContent = { Text(exam.name) },
                        overlineContent = { Text("考试") },
                        supportingContent = { Text(exam.dateTime + (exam.place?.let { "  $it" } ?: "")) },
                        leadingContent = examIcon1
                    )
                }
                // Each event row is told whether it is today's, and its callback raises refreshDB
                // so both days reload.
                items(part.events) { event ->
                    activity?.let { CustomItem(event, hazeState, label == "今天", it) { refreshDB.intValue++ } }
                }
                // Only events and exams are counted, so a day with lessons but no events or exams
                // still shows this line.
                if (part.events.isEmpty() && part.exams.isEmpty()) {
                    item { ListItem(headlineContent = { Text("${label}没有日程") }) }
                }
            }
            // The developer API's net courses and schedules, on both days as they come
            items(netCourseList.value + scheduleList.value) { entry ->
                ListItem(
                    headlineContent = { Text(entry.title) },
                    overlineContent = { Text(if (entry in netCourseList.value) "网课" else "日程") },
                    supportingContent = { Text(entry.time + (entry.info?.takeIf { it.isNotEmpty() }?.let { "  $it" } ?: "")) },
                    leadingContent = timerIcon
                )
            }
        }
        // Opens AddEventDestination with its defaults; a saved event appears when loadFocusDay
        // next runs.
        ExtendedFloatingActionButton(
            onClick = { navController.push(AddEventDestination()) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
        ) { Text("添加日程") }
    }
}

/**
 * One day's Room data. The defaults form an empty day, which is what the screen shows before the
 * first load.
 */
data class FocusDayPart(
    val events: List<CustomEventDTO> = emptyList(),
    val exams: List<ExamRecordEntity> = emptyList(),
    val specialWorkDay: String? = null
)

/**
 * Both days start empty, so the list has its headings and empty lines before Room answers.
 */
data class FocusDay(val today: FocusDayPart = FocusDayPart(), val tomorrow: FocusDayPart = FocusDayPart())

/**
 * Reads the day and the next one from Room: events that touch the date, exams whose time starts
 * with it, and the special work day stored for it.
 */
suspend fun loadFocusDay(today: LocalDate): FocusDay {
    /**
     * Events of every type are gathered with one query per CustomEventType and sorted by start, so
     * each day keeps that order after filtering.
     */
    val events = CustomEventType.entries.flatMap { DataBaseManager.customEventDao.getAll(it.name) }
        .map { it.toDTO() }.sortedBy { it.dateTime.start }
    val exams = DataBaseManager.examRecordDao.getAll()
    /**
     * An event belongs to a date when it starts on or before it and ends on or after it, so an
     * event from Monday evening to Tuesday morning is listed on both days.
     */
    suspend fun part(date: LocalDate) = FocusDayPart(
        events = events.filter { !it.dateTime.start.toLocalDate().isAfter(date) && !it.dateTime.end.toLocalDate().isBefore(date) },
        exams = exams.filter { it.dateTime.startsWith(date.toString()) },
        specialWorkDay = DataBaseManager.specialWorkDayDao.search(date.toString())?.targetDate
    )
    return FocusDay(part(today), part(today.plusDays(1)))
}
