/*
 * Shows the calendar tab by picking one of three timetables from a stored preference. Sources that
 * share the combined view run through CombinedTimetable. It watches the teaching-system login
 * state. Once a session cookie arrives, it starts the student and lesson loads and bumps a reload
 * counter. When the lesson datum succeeds, it re-reads the term start, jumps back to the current
 * week and bumps the counter again. Each bump rebuilds all twenty weeks from stored data, and the
 * week navigation picks which week's list reaches Timetable.
 */
package com.taltato.schedule.ui.screen.home.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.screen.home.calendar.common.ScheduleTopDate
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.JxglstuCourseTableUI
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.JxglstuCourseTableWeekSwap
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.WeekNavRow
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.loadDatumData
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.loadStudentData
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.rememberLessonIdObserver
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType
import com.taltato.schedule.ui.screen.home.calendar.timetable.Timetable
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.JXGLSTU_DATUM
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.TimeTableItem
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.allToTimeTableData
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.allToTimeTableDataUniApp
import com.taltato.schedule.ui.screen.home.calendar.timetable.ui.TimeTableSquareContent
import com.taltato.schedule.ui.screen.home.calendar.zjgd.ZhiJianCourseTableUI
import com.taltato.schedule.ui.screen.home.initNetworkRefresh
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.floating.util.LocalFloatingController
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The calendar tab: the timetable of the source chosen as default calendar (pref
 * SWITCH_DEFAULT_CALENDAR). The teaching system (JXGLSTU) has its own week view; the community,
 * uni-app and new teaching-system sources show in the combined timetable with the custom events and
 * exams; ZhiJian has its own week table.
 */
@Composable
fun CalendarScreen(vm: NetWorkViewModel) {
    // With no keys on remember, the preference is read once per time the screen enters
    // composition, so a changed default calendar shows only after the screen is recreated; a
    // missing preference means JXGLSTU.
    val type = remember { SharedPrefs.prefs.getInt("SWITCH_DEFAULT_CALENDAR", CourseType.JXGLSTU.code) }
    // Any code not matched below, JXGLSTU included, falls to the teaching-system week view.
    when (type) {
        // These three share one view; the type decides which builder the reload effect calls.
        CourseType.COMMUNITY.code, CourseType.UNI_APP.code, CourseType.JXGLSTU2.code -> CombinedTimetable(vm, type)
        CourseType.ZHI_JIAN.code -> {
            // The flag lives here so it survives recompositions of the ZhiJian table; it starts
            // false and only that table's callback changes it.
            val showAll = remember { mutableStateOf(false) }
            ZhiJianCourseTableUI(vm, showAll.value, { showAll.value = it })
        }
        else -> JxglstuCourseTableUI(vm)
    }
}

/**
 * One week of the combined timetable. Once the teaching system's session is open it loads the term
 * (and, for JXGLSTU2, the lessons, kept under pref [JXGLSTU_DATUM]) and refreshes the logins, exams
 * and uni-app courses; each answer redraws the weeks from what is stored.
 */
@Composable
private fun CombinedTimetable(vm: NetWorkViewModel, type: Int) {
    val cookieState by vm.jxglstuCookie.state.collectAsState()
    // Null unless the login state is Success, so the loading effect below waits for a real
    // session.
    val cookie = (cookieState as? NetworkUiState.Success)?.data
    val datumState by vm.datumData.state.collectAsState()
    // Both are handed to loadDatumData and not read anywhere else in this screen.
    val retryCount = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(true) }
    // May start null until a datum load stores the term start.
    val termStartDate = remember { mutableStateOf(SharedPrefs.prefs.getString("termStartDate", null)) }
    // Clamped so that week N indexes weeks[N - 1] of the twenty-week list; e.g. week 0 before term
    // shows 1, and week 23 shows 20.
    val currentWeek = remember { mutableLongStateOf(DateTimeManager.currentWeek.coerceIn(1, 20)) }
    var date by remember { mutableStateOf(LocalDate.now()) }
    val reload = remember { mutableIntStateOf(0) }
    // Null means nothing has been built yet, which drives the progress bar.
    var weeks by remember { mutableStateOf<List<List<TimeTableItem>>?>(null) }
    var failed by remember { mutableStateOf(false) }
    // Rebuilt on each recomposition with the latest date; it moves the week by writing currentWeek
    // and termStartDate and reports the new day through the lambda.
    val weekSwap = JxglstuCourseTableWeekSwap({ date = it }, termStartDate, currentWeek, date)
    // The observer is removed from vm.lessonIds when this screen leaves composition.
    val lessonIdObserver = rememberLessonIdObserver(vm)
    // Keyed on the cookie, so every new session repeats the loads, while a null cookie does
    // nothing.
    LaunchedEffect(cookie) {
        if (cookie == null) return@LaunchedEffect
        // A child coroutine, so the refresh and the reload bump below do not wait for the student
        // and datum loads.
        launch {
            loadStudentData(vm, cookie)
            loadDatumData(vm, lessonIdObserver, retryCount, loading)
        }
        initNetworkRefresh(vm, false)
        // Draws from what is already stored without waiting for the network answers.
        reload.intValue++
    }
    LaunchedEffect(datumState) {
        // Loading and error states leave the current table as it is.
        if (datumState !is NetworkUiState.Success) return@LaunchedEffect
        // The datum load may have stored a new term start, so it is read back before the week is
        // reset.
        termStartDate.value = SharedPrefs.prefs.getString("termStartDate", null)
        weekSwap.backToCurrentWeek()
        reload.intValue++
    }
    // Keyed on the counter: a new bump cancels a rebuild still running and starts over.
    LaunchedEffect(reload.intValue) {
        // Any exception only sets failed; weeks keeps its last value, so an older table stays
        // under the error text.
        try {
            weeks = when (type) {
                // An empty friend id builds the student's own community lessons.
                CourseType.COMMUNITY.code -> allToTimeTableData("")
                CourseType.UNI_APP.code -> allToTimeTableDataUniApp()
                else -> allToTimeTableData()
            }
            failed = false
        } catch (e: Exception) {
            failed = true
        }
    }
    val floatingController = LocalFloatingController.current
    // Kept across recompositions and rebuilt only when the floating controller changes.
    val square = remember(floatingController) {
        TimeTableSquareContent(
            hasBackground = false,
            squareModifier = Modifier.fillMaxSize(),
            floatingController = floatingController,
            onSquareClick = null,
            noAlpha = false,
            shaderState = null,
            timeTextSize = 9.sp,
            timeTextLineHeight = 10.sp,
            placeTextSize = 10.sp,
            placeTextLineHeight = 11.sp,
            textSize = 11.sp,
            lineHeight = 13.sp,
        )
    }

    Column(Modifier.fillMaxSize()) {
        WeekNavRow(weekSwap, currentWeek)
        // The bar shows only before the first build and only while nothing has failed.
        if (weeks == null && !failed) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (failed) Text("课表加载失败", Modifier.padding(8.dp))
        ScheduleTopDate(false, date)
        // Week 1 reads index 0; getOrNull and orEmpty give an empty grid while weeks is null or
        // the index falls outside it.
        Timetable(
            items = weeks?.getOrNull(currentWeek.longValue.toInt() - 1).orEmpty(),
            modifier = Modifier.verticalScroll(rememberScrollState()),
            innerPadding = PaddingValues(0.dp),
            showAll = false,
            showLine = true,
        ) { square(it) }
    }
}
