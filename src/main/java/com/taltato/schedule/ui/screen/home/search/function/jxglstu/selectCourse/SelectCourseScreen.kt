/*
 * The teaching system's course selection: a functions-list card opens the list of selection turns,
 * and each turn leads either to its lessons for choosing or to the lessons already chosen for
 * dropping. Each screen collects one answer of NetWorkViewModel as state. It loads that answer on
 * entry through a refresh lambda, and reloads it through the same lambda from
 * CommonNetworkScreen's reload and after each post. Every request needs the jxglstu cookie, so
 * refresh and the posts do nothing until that answer is Success. The choose and drop screens share
 * TurnLessonItem, which differs only by request type and label, and show the last result as a
 * status line above the list.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.model.jxglstu.SelectPostResponse
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.DropCoursesDestination
import com.taltato.schedule.ui.nav.destination.SelectCoursesDestination
import com.taltato.schedule.ui.nav.destination.SelectCoursesDetailDestination
import com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 选课: the card of the functions list; a tap opens the selection turns. */
@Composable
fun SelectCourses() {
    // Read during composition because a composition local cannot be read inside the click lambda.
    val navController = LocalNavController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_select_courses)) },
        leadingContent = { Icon(painterResource(R.drawable.ads_click), null) },
        modifier = Modifier.clickable { navController.push(SelectCoursesDestination) }
    )
}

/**
 * Gives the login cookie only when jxglstuCookie holds Success; Loading, Error or any other state
 * gives null, and every caller then skips its request.
 */
private fun NetWorkViewModel.cookie() = (jxglstuCookie.state.value as? NetworkUiState.Success)?.data

/** The course-selection turns open to the student; a tap opens a turn's lessons, 退课 the lessons chosen in it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectCourseScreen(vm: NetWorkViewModel) {
    // Delegated state, so the list recomposes whenever selectCourseData's state changes.
    val state by vm.selectCourseData.state.collectAsState()
    val navController = LocalNavController.current
    // Used for both the first load and CommonNetworkScreen's reload; without a cookie it returns
    // without requesting, and the shown state stays as it was.
    val refresh: suspend () -> Unit = { vm.cookie()?.let { vm.getSelectCourse(it) } }
    // Keyed on Unit, so the effect runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.navigation_label_select_courses)) }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无选课", Modifier.padding(innerPadding)) }) {
            LazyColumn(contentPadding = innerPadding) {
                // Any state other than Success gives an empty list here instead of failing the
                // cast.
                items((state as? NetworkUiState.Success)?.data ?: emptyList()) { turn ->
                    CardListItem(
                        headline = { Text(turn.name) },
                        supportingText = { Text(turn.openDateTimeText) },
                        trailingContent = { TextButton(onClick = { navController.push(DropCoursesDestination(turn.id, turn.name)) }) { Text(stringResource(R.string.navigation_label_drop_courses)) } },
                        actions = Modifier.clickable { navController.push(SelectCoursesDetailDestination(turn.id, turn.name)) }
                    )
                }
            }
        }
    }
}

/**
 * The lessons of the turn [index]: each with its teachers, credits and chosen of places, and 选课,
 * which asks for a request id and posts the choice with it; the result shows as 成功 or the
 * teaching system's own message (失败 when it gives none).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectCourseDetailScreen(vm: NetWorkViewModel, index: Int, name: String) {
    val state by vm.selectCourseInfoData.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Holds the last post's result message; it stays null until a post answers, so no status row
    // shows before then.
    var statusText by remember { mutableStateOf<String?>(null) }
    val refresh: suspend () -> Unit = { vm.cookie()?.let { vm.getSelectCourseInfo(index, it) } }
    // Keyed on index, so opening a different turn loads that turn's lessons again.
    LaunchedEffect(index) { refresh() }
    Scaffold(topBar = {
        TopAppBar(title = { ScrollText(name) }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无数据", Modifier.padding(innerPadding)) }) {
            LazyColumn(contentPadding = innerPadding) {
                // The status row is its own lazy item above the lessons and appears only once a
                // post has answered.
                statusText?.let { item { ListItem(headlineContent = { Text(it) }) } }
                items((state as? NetworkUiState.Success)?.data ?: emptyList()) { lesson ->
                    TurnLessonItem(scope, vm, lesson, index, "add", "选课") { result ->
                        statusText = if (result.success) "成功" else result.errorMessage?.textZh ?: "失败"
                        // Reloads after every answer, success or not, so each lesson's chosen
                        // count stdCount/limitCount reflects the post.
                        refresh()
                    }
                }
            }
        }
    }
}

/**
 * The lessons the student has chosen in the turn [courseId], each with 退课, which asks for a drop
 * request id and posts it; the result shows as 退课成功 or the teaching system's own message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropCourseScreen(vm: NetWorkViewModel, courseId: Int, name: String) {
    val state by vm.selectedData.state.collectAsState()
    val scope = rememberCoroutineScope()
    var statusText by remember { mutableStateOf<String?>(null) }
    // courseId is the turn id from SelectCourseScreen; without a cookie nothing is requested.
    val refresh: suspend () -> Unit = { vm.cookie()?.let { vm.getSelectedCourses(courseId, it) } }
    LaunchedEffect(courseId) { refresh() }
    Scaffold(topBar = {
        TopAppBar(title = { ScrollText(name) }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = {
            Column(Modifier.padding(innerPadding)) {
                // The empty view repeats the status row, so a drop result still shows when the
                // reloaded list is empty, for example after the last lesson is dropped.
                statusText?.let { ListItem(headlineContent = { Text(it) }) }
                Text("暂无已选课程")
            }
        }) {
            LazyColumn(contentPadding = innerPadding) {
                statusText?.let { item { ListItem(headlineContent = { Text(it) }) } }
                items((state as? NetworkUiState.Success)?.data ?: emptyList()) { lesson ->
                    TurnLessonItem(scope, vm, lesson, courseId, "drop", stringResource(R.string.navigation_label_drop_courses)) { result ->
                        statusText = if (result.success) "退课成功" else result.errorMessage?.textZh ?: "失败"
                        // Reloading after the drop removes a dropped lesson from the list.
                        refresh()
                    }
                }
            }
        }
    }
}

/**
 * A lesson of turn [turnId] with its [label] button, which asks for a [type] request id ("add" or
 * "drop"), posts it on the screen's [scope] and hands the teaching system's answer to [onResult].
 */
@Composable
private fun TurnLessonItem(
    scope: CoroutineScope,
    vm: NetWorkViewModel,
    lesson: JxglstuSelectCourseDetailResponse,
    turnId: Int,
    type: String,
    label: String,
    onResult: suspend (SelectPostResponse) -> Unit
) {
    CardListItem(
        headline = { Text(lesson.course.nameZh) },
        overline = { Text("${lesson.code}  ${lesson.teachers.joinToString(" ")}") },
        supportingText = { Text("${lesson.course.credits}学分  已选 ${lesson.stdCount}/${lesson.limitCount}") },
        trailingContent = {
            TextButton(onClick = {
                scope.launch {
                    // The cookie is read when the button is pressed, not when the card was
                    // composed, so a cookie that loaded later is used; without one the tap does
                    // nothing.
                    val cookie = vm.cookie() ?: return@launch
                    // The steps run in order in one coroutine: getRequestID first gets an id for
                    // this turn, lesson, course and type, postSelect then sends that id, and
                    // onResult runs only after the post returns.
                    onResult(vm.postSelect(cookie, vm.getRequestID(cookie, turnId, lesson.id, lesson.course.id, type)))
                }
            }) { Text(label) }
        }
    )
}
