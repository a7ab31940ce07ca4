/*
 * Shows the student's lessons for the current term. TotalCourseScreen requests them once when it
 * enters composition, unless ifSaved is set and a successful response is already held. It then
 * passes the list, with the top bar's sort flag, to CourseTotalUI. The remembered sort state and
 * the layer backdrop are shared by the sort button in the top bar and the content column.
 * TermFirstlyInfo draws a header card from the first lesson's semester and the credit total of all
 * lessons.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson
import com.taltato.schedule.ui.component.container.CardListItem
import com.talvevo.common.ui.component.text.ScrollText

@Composable
fun TermFirstlyInfo(list: List<JxglstuLesson>) {
    // An empty list draws nothing, which also keeps list[0] below from throwing.
    if (list.isEmpty()) return
    // The semester name and dates come from the first lesson only.
    val info = list[0].semester
    CardListItem(
        headlineContent = { ScrollText(info.nameZh) },
        overlineContent = { Text(info.startDate + " ~ " + info.endDate) },
        supportingContent = { Text("学分 " + list.periodsSum()) },
        leadingContent = { Icon(painterResource(R.drawable.calendar), contentDescription = null) },
        color = MaterialTheme.colorScheme.secondaryContainer
    )
}

/**
 * Adds up the credits of every course, counting a null credit as 0.0; for example, credits 2.0,
 * null and 3.5 sum to 5.5.
 */
private fun List<JxglstuLesson>.periodsSum(): Double {
    var sum = 0.0
    forEach {
        sum += (it.course.credits ?: 0.0)
    }
    return sum
}

/**
 * The student's lessons of this term with their credits summed, ordered by first meeting or by
 * credits (the sort button). With [ifSaved] the lessons already fetched are shown as they are;
 * else they are fetched anew.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TotalCourseScreen(vm: NetWorkViewModel, ifSaved: Boolean) {
    // Kept across recompositions; the state object goes to TotalCourseSortButton and its current
    // value goes to CourseTotalUI.
    val sortType = remember { mutableStateOf(true) }
    // The same backdrop is given to the sort button and marked as the source on the content
    // column.
    val backdrop = rememberLayerBackdrop()
    // Keyed on Unit, so this runs once per entry into composition and not on each recomposition.
    LaunchedEffect(Unit) {
        // With ifSaved and an already successful response, the held lessons are shown and no
        // request is made.
        if (ifSaved && vm.termCoursesResponse.state.value is NetworkUiState.Success) return@LaunchedEffect
        // Without a successful cookie, nothing is fetched and the list keeps whatever state
        // termCoursesResponse holds.
        val cookie = (vm.jxglstuCookie.state.value as? NetworkUiState.Success)?.data ?: return@LaunchedEffect
        vm.getTermCourses(cookie, SemesterParser.getSemester())
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.navigation_label_term_courses)) },
            navigationIcon = { TopBarNavigationIcon() },
            actions = { TotalCourseSortButton(sortType, backdrop) }
        )
    }) { innerPadding ->
        Column(Modifier.fillMaxSize().backDropSource(backdrop)) {
            // innerPadding is passed on so the list starts below the top app bar.
            CourseTotalUI(TotalCourseDataSource.TERM, false, vm, false, rememberLazyListState(), innerPadding, sortType.value)
        }
    }
}
