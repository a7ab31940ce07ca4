/*
 * Builds the lesson search: a functions-list entry pushing CourseSearchDestination, and the screen
 * that keeps the semester, class, course code, course name and panel flag as remembered states.
 * The screen's refreshNetwork reads the teaching-system cookie from the view model, calls
 * searchCourse with those inputs and folds the panel on a Success response. The action row and
 * panel classes take such state holders through their constructors, so text typed in the panel is
 * what the search and the table button read later.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson
import com.taltato.schedule.ui.component.button.BUTTON_END_PADDING
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.CourseSearchDestination
import com.taltato.schedule.ui.nav.destination.CourseSearchTableDestination
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.util.LocalNavController
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 全校课程表: the card of the functions list; a tap opens the lesson search. */
@Composable
fun CourseSearch() {
    // Read in composition; the click lambda only uses the captured controller.
    val navController = LocalNavController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_course_search_table)) },
        leadingContent = { Icon(painterResource(R.drawable.calendar), null) },
        modifier = Modifier.clickable { navController.push(CourseSearchDestination) }
    )
}

/**
 * The lesson search of this term: the search panel under the top bar (course code, course name,
 * class), the lessons found below it; the panel folds once a search has answered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseSearchScreen(vm: NetWorkViewModel) {
    val hazeState = rememberHazeBlur()
    val backdrop = rememberLayerBackdrop()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Nullable: wherever it is read below, null falls back to SemesterParser.getSemester() at that
    // moment.
    val semester = remember { mutableStateOf<Int?>(SemesterParser.getSemester()) }
    // The three search fields start empty, and an empty field is sent to searchCourse as an empty
    // string, not skipped.
    val className = remember { mutableStateOf("") }
    val courseId = remember { mutableStateOf("") }
    val courseName = remember { mutableStateOf("") }
    // True at first, so the panel is open on entry; the top bar's button flips it, and a Success
    // search from the panel clears it.
    val showSearch = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val uiState = vm.courseSearchResponse.state.collectAsState()
    val navController = LocalNavController.current
    // The flag keeps the search panel open; a search from the panel folds it once it has answered
    val refreshNetwork: suspend (Boolean) -> Unit = { keepPanel ->
        val cookie = (vm.jxglstuCookie.state.value as? NetworkUiState.Success)?.data
        if (cookie != null) {
            // Runs only with a Success cookie; with none, the lambda returns without searching, so
            // the panel and the earlier results stay as they were.
            vm.searchCourse(cookie, className.value, courseName.value, semester.value ?: SemesterParser.getSemester(), courseId.value)
            // Example: the panel's 查询 passes false, so a Success response folds the panel; a call
            // with true, or an Error or any other state, leaves showSearch alone.
            if (!keepPanel && vm.courseSearchResponse.state.value is NetworkUiState.Success) showSearch.value = false
        }
    }
    // The top bar is CourseSearchScreen3's result invoked in place, given the screen's state
    // holders, the scope and refreshNetwork.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CourseSearchScreen3(hazeState, scrollBehavior, uiState, semester, className, courseId, courseName,
                navController, backdrop, showSearch, scope, refreshNetwork).invoke()
        }
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().backDropSource(backdrop).hazeSource(hazeState)) {
            // The Column above marks itself as the source of backdrop and hazeState, which the top
            // bar receives; the list gets a fresh LazyListState and the Scaffold's padding.
            CourseSearchListContent(vm, rememberLazyListState(), innerPadding)()
        }
    }
}

/** The top bar's actions: the week table of the lessons found, and the search panel shown or folded. */
class CourseSearchScreen31(
    private val uiState: State<NetworkUiState<List<JxglstuLesson>>>,
    private val semester: MutableState<Int?>,
    private val className: MutableState<String>,
    private val courseId: MutableState<String>,
    private val courseName: MutableState<String>,
    private val navController: NavigationController,
    private val backdrop: LayerBackdrop,
    private val showSearch: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    /**
     * As a class implementing a composable function type, an instance can stand where a RowScope
     * content lambda is expected, and its reads of the states recompose it.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        val found = (uiState.value as? NetworkUiState.Success)?.data
        // The table button shows only for a non-empty Success list; the destination gets the
        // fields as they are at the tap, so editing them after a search changes what the table
        // asks for.
        if (!found.isNullOrEmpty()) LiquidButton(
            onClick = {
                navController.push(CourseSearchTableDestination(semester.value ?: SemesterParser.getSemester(),
                    courseName.value, courseId.value, className.value))
            },
            backdrop = backdrop,
            modifier = Modifier.padding(end = BUTTON_END_PADDING)
        ) { Text("课表") }
        // A tap only flips the flag; the label follows it, 收起 while the panel shows and 搜索 while
        // it is folded.
        LiquidButton(
            onClick = { showSearch.value = !showSearch.value },
            backdrop = backdrop,
            modifier = Modifier.padding(end = BUTTON_END_PADDING)
        ) { Text(if (showSearch.value) "收起" else "搜索") }
    }
}

/** The search panel: course code, course name and class; its button searches with them. */
class CourseSearchScreen32(
    private val backdrop: LayerBackdrop,
    private val courseId: MutableState<String>,
    private val courseName: MutableState<String>,
    private val className: MutableState<String>,
    private val scope: CoroutineScope,
    private val refreshNetwork: suspend (Boolean) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * An instance fits where AnimatedVisibility content is expected; its fields write into the
     * holders it was built with.
     */
    @Composable
    override fun invoke(visibility: AnimatedVisibilityScope) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            // Each field writes straight to its shared state, so the search and the table button
            // read the latest text.
            OutlinedTextField(courseId.value, { courseId.value = it }, label = { Text("课程代码") }, singleLine = true)
            OutlinedTextField(courseName.value, { courseName.value = it }, label = { Text("课程名称") }, singleLine = true)
            OutlinedTextField(className.value, { className.value = it }, label = { Text("教学班") }, singleLine = true)
            // The search runs in the given scope with false, so a Success response folds this
            // panel once refreshNetwork sees it.
            LiquidButton(onClick = { scope.launch { refreshNetwork(false) } }, backdrop = backdrop, modifier = Modifier.padding(vertical = 6.dp)) {
                Text("查询")
            }
        }
    }
}
