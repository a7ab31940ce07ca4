/*
 * Shows a course-search result as a weekly course table under a collapsing top bar. The bar's
 * title lists the searched words and the term, and its one action switches between weekdays and
 * the full week. A single `showAll` state links the action button and the table, and either one
 * can change it. The content column is the source for both the haze blur behind the top bar and
 * the backdrop the action button draws on, so these effects render content that scrolls beneath
 * the bar.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.JxglstuCourseTableSearch
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.style.special.topBarBlur
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.ui.component.button.BUTTON_END_PADDING
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.talvevo.common.ui.style.color.topBarTransplantColor
import dev.chrisbanes.haze.hazeSource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseSearchCalendarScreen(
    term : Int?,
    courseName: String?,
    courseCode: String?,
    classes: String?,
    list: List<JxglstuLesson>
) {
    // Connecting this behaviour to the Scaffold's nestedScroll lets scrolling inside the table
    // collapse the bar and bring it back.
    val topAppBarScrollState = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val hazeState = rememberHazeBlur()
    // Starts false, so only the weekday columns show at first. The top-bar button and the table's
    // onForceUpdate both write to this state, and both read the same value.
    var showAll = remember { mutableStateOf(false) }
    // The content column registers itself as the source for this backdrop and for hazeState. The
    // top bar and LiquidButton then read from these same instances.
    val backdrop = rememberLayerBackdrop()
    Scaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollState.nestedScrollConnection),
        topBar = {
            Column(
                modifier = Modifier.topBarBlur(
                    hazeState = hazeState
                )
            )
            {
                MediumTopAppBar(
                    title = { courseSearchTitle(courseName, courseCode, classes, term) },
                    navigationIcon = { BackButton() },
                    actions = { courseSearchActions(backdrop, showAll.value) { showAll.value = it } },
                    colors = topBarTransplantColor(),
                    scrollBehavior = topAppBarScrollState
                )
            }
        }
    ) {
        Column(
            modifier = Modifier
                .backDropSource(backdrop)
                .hazeSource(hazeState)
                .fillMaxSize()
        ) {
                // Passing the Scaffold padding through lets the table start below the top bar
                // instead of under it.
                JxglstuCourseTableSearch(
                    showAll = showAll.value,
                    innerPadding = it,
                    courses = list,
                    onForceUpdate = {
                        showAll.value = it
                    }
                )
        }
    }
}

/** The words searched for (or 全校课程表) over the term's name. */
@Composable
private fun courseSearchTitle(courseName: String?, courseCode: String?, classes: String?, term: Int?) {
    Column {
        // Null and blank parts are dropped before joining. For example, ("高数", null, " ") gives
        // "高数". If nothing is left, the text falls back to 全校课程表.
        Text(listOfNotNull(courseName, courseCode, classes).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { "全校课程表" })
        // With a null term, only one line is shown.
        term?.let { Text(SemesterParser.parseSemester(it)) }
    }
}

/** Shows the weekend's columns too, or hides them. */
@Composable
private fun RowScope.courseSearchActions(backdrop: LayerBackdrop, all: Boolean, onShowAll: (Boolean) -> Unit) {
    // Each tap sends the opposite of the current value. The label names the view a tap switches
    // to.
    LiquidButton(onClick = { onShowAll(!all) }, backdrop = backdrop, modifier = Modifier.padding(end = BUTTON_END_PADDING)) {
        Text(if (all) "工作日" else "全周")
    }
}

@Composable
private fun BackButton() = TopBarNavigationIcon()
