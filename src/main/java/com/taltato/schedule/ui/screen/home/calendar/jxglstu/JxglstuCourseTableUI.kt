/*
 * Shows one teaching-system week as a grid of six period rows by weekday columns. After login, it
 * loads the student and then the lesson datum. A successful datum answer is parsed from JSON with
 * Gson. weekCells then buckets the shown week's meetings by weekday and row, also gathering each
 * meeting's full list of weeks. Tapping a filled cell puts that cell's lessons into detail, which
 * opens a dialog with their teacher, place, periods and week ranges.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuDatumResponse
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuDatumResult
import com.taltato.schedule.ui.screen.home.calendar.common.ScheduleTopDate
import com.taltato.schedule.ui.screen.home.calendar.common.WeekNavArrows
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.lesson.LessonCardContent
import com.taltato.schedule.ui.style.CalendarStyle
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import java.time.LocalDate
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.lesson.CardBean as LessonCard

/** Rows of the week table: periods 1-2, 3-4, 5-6, 7-8, 9-10, 11 and later. */
private const val BLOCKS = 6

/**
 * Index 0 is Monday; the dialog reads weekdayNames[weekday - 1].
 */
private val weekdayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

/**
 * The calendar tab with the teaching system as its source: after login it loads the student
 * (loadStudentData) and this term's lessons (loadDatumData), then shows one week of them.
 */
@Composable
fun JxglstuCourseTableUI(vm: NetWorkViewModel, showAll: Boolean = false) {
    val cookieState by vm.jxglstuCookie.state.collectAsState()
    // Null unless login succeeded; keys the loading effect.
    val cookie = (cookieState as? NetworkUiState.Success)?.data
    val datumState by vm.datumData.state.collectAsState()
    // Both are passed to loadDatumData and not read elsewhere here.
    val retryCount = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(true) }
    val termStartDate = remember { mutableStateOf(SharedPrefs.prefs.getString("termStartDate", null)) }
    // Clamped to 1..20, e.g. week 0 before term shows week 1.
    val currentWeek = remember { mutableLongStateOf(DateTimeManager.currentWeek.coerceIn(1, 20)) }
    var date by remember { mutableStateOf(LocalDate.now()) }
    // Non-null opens the dialog; it holds the lessons of the tapped cell.
    var detail by remember { mutableStateOf<List<Pair<LessonCard, Schedule>>?>(null) }
    val lessonIdObserver = rememberLessonIdObserver(vm)
    // Unlike the combined view, the datum load waits here for the student load to finish.
    LaunchedEffect(cookie) {
        if (cookie == null) return@LaunchedEffect
        loadStudentData(vm, cookie)
        loadDatumData(vm, lessonIdObserver, retryCount, loading)
    }
    // Keyed on the state, so the JSON is parsed once per new answer; any non-Success state gives
    // null.
    val datum = remember(datumState) {
        (datumState as? NetworkUiState.Success)?.data?.let { Gson().fromJson(it, JxglstuDatumResponse::class.java).result }
    }
    val weekSwap = JxglstuCourseTableWeekSwap({ date = it }, termStartDate, currentWeek, date)
    // Runs once per newly parsed datum: re-reads the stored term start, then jumps to the current
    // week.
    LaunchedEffect(datum) {
        if (datum == null) return@LaunchedEffect
        termStartDate.value = SharedPrefs.prefs.getString("termStartDate", null)
        weekSwap.backToCurrentWeek()
    }
    // Rebuilt only when showAll changes; rowCount gives the number of day columns.
    val style = remember(showAll) { CalendarStyle(showAll) }
    // Recomputed only when the datum or the shown week changes, not on every recomposition.
    val cells = remember(datum, currentWeek.longValue) { weekCells(datum, currentWeek.longValue.toInt()) }

    Column(Modifier.fillMaxSize()) {
        WeekNavRow(weekSwap, currentWeek)
        // The bar shows while there is no datum, unless the load failed.
        if (datum == null && datumState !is NetworkUiState.Error) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (datumState is NetworkUiState.Error) Text("课表加载失败", Modifier.padding(8.dp))
        ScheduleTopDate(showAll, date)
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Six rows of fixed height, one per period block.
            for (block in 0 until BLOCKS) {
                Row(Modifier.fillMaxWidth().height(110.dp)) {
                    for (day in 1..style.rowCount) {
                        // A missing (day, block) key gives an empty cell with no card.
                        val lessons = cells[day to block].orEmpty()
                        Box(Modifier.weight(1f).padding(style.everyPadding)) {
                            // Tapping stores the cell's lessons, which shows the dialog below.
                            if (lessons.isNotEmpty()) Surface(
                                modifier = Modifier.fillMaxSize().clickable { detail = lessons },
                                shape = RoundedCornerShape(8.dp),
                                color = MaterialTheme.colorScheme.primaryContainer
                            ) {
                                Column {
                                    // The cell shows only the cards; the schedule half of each
                                    // pair is kept for the dialog.
                                    with(LessonCardContent(lessons.map { it.first }, style)) { invoke() }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // The title is the first text line of the cell's first lesson, which weekCells fills with the
    // course name.
    detail?.let { lessons ->
        AlertDialog(
            onDismissRequest = { detail = null },
            confirmButton = { TextButton(onClick = { detail = null }) { Text("好") } },
            title = { Text(lessons.first().first.text.substringBefore("\n")) },
            text = {
                Column {
                    lessons.forEach { (card, schedule) ->
                        val lines = card.text.split("\n")
                        Text(lines[0], style = MaterialTheme.typography.titleMedium)
                        Text("教师 ${lines.getOrElse(1) { "" }}")
                        // A null place shows 无.
                        Text("地点 ${schedule.place ?: "无"}")
                        Text("${weekdayNames[schedule.weekday - 1]} 第${schedule.periodRange.first}-${schedule.periodRange.second}节")
                        // weekRanges compresses the lesson's sorted weeks, e.g. [1, 2, 3, 5] gives
                        // 1-3,5.
                        Text("第${weekRanges(schedule.weekRange)}周")
                    }
                }
            }
        )
    }
}

/**
 * The lessons of [week], by (weekday, row): each with its card text (name, teacher, room) and its
 * meeting, whose week range lists every week the lesson meets at that time.
 */
private fun weekCells(datum: JxglstuDatumResult?, week: Int): Map<Pair<Int, Int>, List<Pair<LessonCard, Schedule>>> {
    // With no datum the grid draws only empty cells.
    if (datum == null) return emptyMap()
    // Lesson id to course name; an id missing here gives an empty name line.
    val names = datum.lessonList.associate { it.id to it.courseName }
    // Only meetings of the shown week are kept, sorted by start period so each cell lists them in
    // period order. The row is (startUnit - 1) / 2 capped at 5; e.g. start 1→0, 3→1, 9→4, 11→5,
    // 13→5. For each meeting, the whole schedule list is scanned for the same lesson, weekday and
    // start, which yields its distinct sorted weeks.
    return datum.scheduleList.filter { it.weekIndex == week }
        .sortedBy { it.startUnit }
        .groupBy({ it.weekday to ((it.startUnit - 1) / 2).coerceAtMost(BLOCKS - 1) }) { s ->
            val weeks = datum.scheduleList
                .filter { it.lessonId == s.lessonId && it.weekday == s.weekday && it.startUnit == s.startUnit }
                .map { it.weekIndex }.distinct().sorted()
            // listOfNotNull drops only a null room; missing names and teachers become empty lines.
            val text = listOfNotNull(names[s.lessonId] ?: "", s.personName ?: "", s.room?.nameZh).joinToString("\n")
            // The card gets the start period and text; the schedule gets the weeks, weekday,
            // period range and room name.
            LessonCard(s.startUnit, text) to Schedule(weeks, s.weekday, s.startUnit to s.endUnit, s.room?.nameZh)
        }
}

/** [1, 2, 3, 5] → "1-3,5". */
private fun weekRanges(weeks: List<Int>): String =
    weeks.fold(mutableListOf<IntRange>()) { ranges, w ->
        if (ranges.isNotEmpty() && ranges.last().last == w - 1) ranges[ranges.lastIndex] = ranges.last().first..w else ranges += w..w
        // The fold extends the last range when w directly follows its end and otherwise opens a
        // new one. For example, [1, 2, 3, 5] gives 1..1, then 1..2, then 1..3, then adds 5..5, so
        // the result is "1-3,5". An empty list gives "".
        ranges
    }.joinToString(",") { if (it.first == it.last) "${it.first}" else "${it.first}-${it.last}" }

/** The week's arrows around its number, and 回到本周 when another week is shown. */
@Composable
fun WeekNavRow(weekSwap: JxglstuCourseTableWeekSwap, currentWeek: MutableLongState) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Arrows call previousWeek and nextWeek on weekSwap, and the label animates between week
        // numbers.
        WeekNavArrows(
            backdrop = null,
            contentColor = MaterialTheme.colorScheme.primary,
            onPrevious = weekSwap::previousWeek,
            padding = 8.dp,
            textUI = { AnimatedContent(currentWeek.longValue, content = ComposableSingletons.weekLabel) },
            onNext = weekSwap::nextWeek
        )
        // The button shows whenever the displayed week differs from DateTimeManager.currentWeek.
        if (currentWeek.longValue != DateTimeManager.currentWeek) {
            TextButton(onClick = weekSwap::backToCurrentWeek) { Text("回到本周") }
        }
    }
}
