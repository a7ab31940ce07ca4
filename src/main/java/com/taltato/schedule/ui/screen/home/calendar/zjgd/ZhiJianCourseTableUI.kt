/*
 * Shows one week of ZhiJian lessons as a grid of period blocks by weekday, with week buttons and a
 * details dialog. The date state picks the week. Its Monday, mondayDate, keys an effect that
 * restores the CAS TGC cookie, runs ensureZhiJianLogin, and then asks vm.getZhiJianCourses for
 * that Monday. The result arrives in vm.zhiJianCourses.state, and a second effect sorts it into
 * two cell tables: tableAll with seven columns and table with five. A third effect passes the
 * weekend flag to NewCourseSwapEffect. CourseGridItem draws the cells from both tables and shares
 * selectedItem, the two sheet flags, multiWeek and multiWeekday with the AlertDialog at the end.
 * The week buttons share weekSwap, which is given a setter for date along with termStartDate and
 * currentWeek.
 */
package com.taltato.schedule.ui.screen.home.calendar.zjgd

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.Backdrop
import com.taltato.schedule.logic.network.interceptor.CasCookies
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.network.api.model.response.json.zhijian.ZhiJianCourseTableDto
import com.taltato.schedule.ui.screen.home.calendar.common.ScheduleTopDate
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.ensureZhiJianLogin
import com.taltato.schedule.ui.style.CalendarStyle
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import java.io.IOException
import java.time.LocalDate

/** Rows of the week table: periods 1-2, 3-4, 5-6, 7-8, 9-10, 11 and later. */
private const val BLOCKS = 6

/**
 * Indexed with Sunday at 0; the dialog title looks up multiWeekday here.
 */
private val weekdayNames = listOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

/**
 * The calendar tab with ZhiJian as its source: logs in to ZhiJian from the CAS session
 * (ensureZhiJianLogin), loads the shown week's lessons and lays them out by weekday and period.
 * A lesson on the weekend turns [showAll] on through [onSwapShowAll]; the buttons below move
 * between weeks.
 */
@Composable
fun ZhiJianCourseTableUI(
    vm: NetWorkViewModel,
    showAll: Boolean,
    onSwapShowAll: (Boolean) -> Unit,
    innerPadding: PaddingValues = PaddingValues(),
    backGroundHaze: Backdrop? = null,
) {
    // Every new Loading, Error or Success value recomposes the screen and restarts the
    // cell-filling effect below.
    val coursesState by vm.zhiJianCourses.state.collectAsState()
    // Read once when first composed; a later change to the pref is not picked up by this state.
    val termStartDate = remember { mutableStateOf(SharedPrefs.prefs.getString("termStartDate", null)) }
    // Clamped into 1..20, so a current week of 0 shows week 1 and week 23 shows week 20.
    val currentWeek = remember { mutableLongStateOf(DateTimeManager.currentWeek.coerceIn(1, 20)) }
    // Any day of the shown week; it starts as today and is moved by weekSwap.
    var date by remember { mutableStateOf(LocalDate.now()) }
    // Rebuilt on every recomposition so it always holds the latest date.
    val weekSwap = ZhiJianCourseTableWeekSwap({ date = it }, termStartDate, currentWeek, date)
    // The ISO Monday of date's week: a Thursday has dayOfWeek.value 4 and goes back 3 days. Days
    // within the same week give the same string, so they don't reload.
    val mondayDate = date.minusDays((date.dayOfWeek.value - 1).toLong()).toString()
    // Outside the term the first week is shown, with its dates
    LaunchedEffect(Unit) { weekSwap.backToCurrentWeek() }

    // Keyed on mondayDate, so it runs on first composition and again on each week change.
    LaunchedEffect(mondayDate) {
        // Puts the saved TGC back into CasCookies when it is missing there, so the header passed
        // below carries it.
        if (CasCookies.get("TGC") == null) SharedPrefs.prefs.getString("TGC", null)?.let { CasCookies.put("TGC", it) }
        // The ZhiJian token and student id are read only after this call returns.
        ensureZhiJianLogin(GlobalUiStateHolder.webVpn, vm, CasCookies.header() ?: "")
        val token = SharedPrefs.prefs.getString("ZhiJian", null)
        val studentId = SharedPrefs.prefs.getString("studentId", null)
        // A missing or empty token, or no student id, sets the error state without making a
        // request, so "课表加载失败" shows.
        if (token.isNullOrEmpty() || studentId == null) vm.zhiJianCourses.emitError(IOException("not logged in to ZhiJian"))
        else vm.getZhiJianCourses(token, mondayDate, studentId)
    }

    // One list of lessons per cell, row by row: seven columns in tableAll, Monday to Friday in table
    val tableAll = remember { List(BLOCKS * 7) { mutableStateListOf<ZhiJianCourseTableDto>() } }
    // Both tables are remembered once and changed in place; being state lists, the grid redraws as
    // their cells change.
    val table = remember { List(BLOCKS * 5) { mutableStateListOf<ZhiJianCourseTableDto>() } }
    val findNewCourse = remember { mutableStateOf(false) }
    // Only a Success result rebuilds the cells; Loading and Error keep the previous week's cells
    // on screen.
    LaunchedEffect(coursesState) {
        val courses = (coursesState as? NetworkUiState.Success)?.data ?: return@LaunchedEffect
        // Cleared before refilling so the last week's lessons don't linger in this week's cells.
        tableAll.forEach { it.clear() }
        table.forEach { it.clear() }
        // Sorting by startPeriod keeps each cell's list in period order.
        courses.sortedBy { it.startPeriod }.forEach { course ->
            val block = ((course.startPeriod - 1) / 2).coerceIn(0, BLOCKS - 1)
            // Periods 3-4 on weekday 3 give block (3-1)/2 = 1 and index 1*7 + 2 = 9. Period 13 is
            // coerced into the last block, 5.
            tableAll[block * 7 + course.weekday - 1].add(course)
            // Lessons with weekday above 5 go only into tableAll.
            if (course.weekday <= 5) table[block * 5 + course.weekday - 1].add(course)
        }
        // True when any lesson of the week has weekday above 5.
        findNewCourse.value = courses.any { it.weekday > 5 }
    }
    // Restarts whenever the weekend flag or showAll changes.
    LaunchedEffect(findNewCourse.value, showAll) {
        NewCourseSwapEffect(showAll, onSwapShowAll, findNewCourse)()
    }

    // Rebuilt only when showAll flips; its rowCount sets the grid's column count.
    val style = remember(showAll) { CalendarStyle(showAll) }
    // Handed to CourseGridItem and read by the dialog below, which lists these lessons.
    val selectedItem = remember { mutableStateOf<List<ZhiJianCourseTableDto>>(emptyList()) }
    val showBottomSheetCourse = remember { mutableStateOf(false) }
    val showBottomSheetMultiCourse = remember { mutableStateOf(false) }
    // With multiWeek, handed to the grid and shown in the dialog title.
    val multiWeekday = remember { mutableIntStateOf(0) }
    val multiWeek = remember { mutableIntStateOf(0) }
    val textSize = style.textSize
    // Place text is 2sp smaller than the course text; with 14sp that is 12sp. Each line height is
    // 1.2 times its text size.
    val placeTextSize = (textSize.value - 2).sp
    val gridItem = CourseGridItem(
        showAll, tableAll, table, backGroundHaze, 110f, style, currentWeek, selectedItem,
        showBottomSheetCourse, multiWeekday, multiWeek, showBottomSheetMultiCourse,
        placeTextSize, (placeTextSize.value * 1.2f).sp, textSize, (textSize.value * 1.2f).sp
    )

    // A Box, so the week buttons float over the bottom end of the table.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // Progress and error rows sit above the date header while the grid keeps its old
            // cells.
            if (coursesState is NetworkUiState.Loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            if (coursesState is NetworkUiState.Error) Text("课表加载失败", Modifier.padding(8.dp))
            ScheduleTopDate(showAll, date)
            // weight(1f) gives the grid all the height left under the header.
            LazyVerticalGrid(columns = GridCells.Fixed(style.rowCount), modifier = Modifier.weight(1f)) {
                // The parts are called, not handed over as lambdas: the Compose compiler gives a class
                // that implements a composable function type no bridge for the lambda's invoke.
                val padding = InnerPaddingItem(innerPadding)
                // The first and last items span the whole row, so innerPadding is added once above
                // and once below the cells; both call forms reach the same InnerPaddingItem.
                item(span = { GridItemSpan(maxLineSpan) }) { with(padding) { invoke() } }
                // One item per cell, BLOCKS rows of rowCount columns; gridItem receives the cell
                // index row by row.
                items(BLOCKS * style.rowCount) { gridItem(this, it) }
                item(span = { GridItemSpan(maxLineSpan) }) { padding(this) }
            }
        }
        // Offset by innerPadding first, then by a further 16dp.
        Row(
            Modifier.align(Alignment.BottomEnd).padding(innerPadding).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hidden in week 1; the last button is hidden from week 20 on, while the middle one
            // always shows.
            AnimatedVisibility(currentWeek.longValue > 1) { WeekSwapButton(weekSwap)(this) }
            AnimatedVisibility(true) { BackToCurrentWeekButton(weekSwap, currentWeek)(this) }
            AnimatedVisibility(currentWeek.longValue < 20, content = zhiJianCourseTableFabContent(weekSwap))
        }
    }

    // One dialog serves both the single and the multi flag, and closing it clears both.
    if (showBottomSheetCourse.value || showBottomSheetMultiCourse.value) {
        val close = { showBottomSheetCourse.value = false; showBottomSheetMultiCourse.value = false }
        AlertDialog(
            onDismissRequest = close,
            confirmButton = { TextButton(onClick = close) { Text("好") } },
            title = {
                Text(
                    if (showBottomSheetMultiCourse.value) "第${multiWeek.intValue}周 ${weekdayNames[multiWeekday.intValue.let { if (!showAll && it == 0) 5 else it }]}"
                    else selectedItem.value.firstOrNull()?.courseName ?: ""
                )
            },
            text = {
                Column {
                    // One block per selected lesson. The teacher line appears only when a teacher
                    // is present, and a missing place shows "无".
                    selectedItem.value.forEach { course ->
                        Text(course.courseName, style = MaterialTheme.typography.titleMedium)
                        course.teacher?.let { Text("教师 $it") }
                        Text("地点 ${course.place ?: "无"}")
                        Text("${course.date} 第${course.startPeriod}-${course.endPeriod}节")
                    }
                }
            }
        )
    }
}

/** A cell's lessons with the table's text sizes. */
@Composable
internal fun ColumnScope.CourseCellContent(
    courses: List<ZhiJianCourseTableDto>,
    placeTextSize: TextUnit,
    placeTextLineHeight: TextUnit,
    textSize: TextUnit,
    lineHeight: TextUnit,
) = with(ZhiJianCourseTableItemContent(courses, placeTextSize, placeTextLineHeight, textSize, lineHeight)) { Content() }
