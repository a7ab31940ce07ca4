package com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLessonSchedule
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.CourseSearchTableDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.LocalNavController

/** Where the lesson list comes from: the student's lessons of the term, or the lesson search. */
enum class TotalCourseDataSource { TERM, SEARCH }

/** The view model's answer that holds the lessons of [source]. */
fun NetWorkViewModel.lessonsOf(source: TotalCourseDataSource) = when (source) {
    TotalCourseDataSource.TERM -> termCoursesResponse
    TotalCourseDataSource.SEARCH -> courseSearchResponse
}

/**
 * A list of lessons (the term's summary card first): course, lesson code, teachers, credits, the
 * meetings and how many have chosen it of how many it takes; with [all] (lessons of any student) each
 * card names its classes too. [sortType] true orders by first meeting, false by credits, highest
 * first. A tap opens the lesson's week table. [cancelPadding] drops the top of [innerPadding].
 */
@Composable
fun CourseTotalUI(
    dataSource: TotalCourseDataSource,
    all: Boolean,
    vm: NetWorkViewModel,
    cancelPadding: Boolean,
    listState: LazyListState,
    innerPadding: PaddingValues,
    sortType: Boolean = true
) {
    val state by vm.lessonsOf(dataSource).state.collectAsState()
    val navController = LocalNavController.current
    val direction = LocalLayoutDirection.current
    val padding = if (!cancelPadding) innerPadding else PaddingValues(
        start = innerPadding.calculateStartPadding(direction), bottom = innerPadding.calculateBottomPadding()
    )
    CommonNetworkScreen(uiState = state, onReload = null, onEmpty = { if (state is NetworkUiState.Success) Text("暂无数据", Modifier.padding(padding)) }) {
        val lessons = ((state as? NetworkUiState.Success)?.data ?: emptyList()).let { list ->
            if (sortType) list.sortedWith(compareBy({ it.firstWeek() }, { it.schedules.minOfOrNull { s -> s.weekday * 100 + s.startUnit } ?: 0 }))
            else list.sortedByDescending { it.course.credits ?: 0.0 }
        }
        LazyColumn(state = listState, contentPadding = padding) {
            item { TermFirstlyInfo(lessons) }
            items(lessons, key = { it.id }) { lesson ->
                CardListItem(
                    headline = { Text(lesson.course.nameZh) },
                    overline = { Text("${lesson.code}  ${lesson.teachers.joinToString(" ")}") },
                    supportingText = {
                        Text(lesson.schedules.joinToString("\n") { it.text() } + if (all) "\n" + lesson.adminclasses.joinToString(" ") else "")
                    },
                    trailingContent = { Text("${lesson.course.credits ?: 0.0}学分\n${lesson.stdCount}/${lesson.limitCount}") },
                    actions = Modifier.clickable {
                        navController.push(CourseSearchTableDestination(lesson.semester.id, lesson.course.nameZh, lesson.code, null, dataSource))
                    }
                )
            }
        }
    }
}

private fun JxglstuLesson.firstWeek() = schedules.flatMap { it.weeks }.minOrNull() ?: 0

private val weekdays = listOf("", "周一", "周二", "周三", "周四", "周五", "周六", "周日")

/** "周一 1-2节 翡翠科教楼A101 1-8,10-15周". */
fun JxglstuLessonSchedule.text() = "${weekdays[weekday]} $startUnit-${endUnit}节 ${room ?: ""} ${weeksText(weeks)}周"

/** 1..8, 10..15 → "1-8,10-15". */
fun weeksText(weeks: List<Int>): String {
    val ranges = mutableListOf<IntRange>()
    weeks.sorted().distinct().forEach { w ->
        val last = ranges.lastOrNull()
        if (last != null && last.last + 1 == w) ranges[ranges.size - 1] = last.first..w else ranges += w..w
    }
    return ranges.joinToString(",") { if (it.first == it.last) "${it.first}" else "${it.first}-${it.last}" }
}
