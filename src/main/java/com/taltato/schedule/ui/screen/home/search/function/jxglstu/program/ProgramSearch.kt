/*
 * Searches training programmes page by page and opens one in detail. The search screen fetches a
 * page of results using the stored token, the page number and the typed text. A sheet then loads
 * the chosen programme by id. Its modules and plan courses are drawn by ProgramSearchChildrenUI,
 * which calls itself again inside each module's own sheet, so nesting goes as deep as the data.
 * Every fetch first clears its response holder, and nothing is requested until the store has
 * produced a non-blank token.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.program

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.network.api.model.response.json.shared.ProgramSearchPlanCourse
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramData
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.style.color.textFiledTransplant
import com.taltato.schedule.ui.style.special.HazeBottomSheet
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.util.isNullOrEmptyOrBlank
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

@Composable
fun ProgramSearchScreen(vm: NetWorkViewModel,ifSaved:Boolean) {
    val hazeState = rememberHazeBlur()
    val input = remember { mutableStateOf("") }
    val backdrop = rememberLayerBackdrop()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The token starts as null until the store emits a value. The first run of the effect below
    // therefore returns early, and the real fetch happens when the token arrives and restarts the
    // effect.
    val jwt = DataStoreManager.uniAppJwt.collectAsState(null)
    val page = remember { mutableIntStateOf(1) }
    // Clears the previous result before requesting a new one, so the old page is dropped first.
    // The !! cannot fail here because the blank check above has already returned on a null token.
    suspend fun refreshNetwork() {
        if (jwt.value.isNullOrEmptyOrBlank()) return
        vm.searchProgramsResp.clear()
        vm.searchPrograms(jwt.value!!, page.intValue, input.value)
    }
    val state = vm.searchProgramsResp.state.collectAsState()
    // Keyed on page and token but not on input, so typing alone never fetches. The top bar is
    // given refreshNetwork and a coroutine scope so it can run a search on demand.
    LaunchedEffect(page.intValue,jwt.value){
        refreshNetwork()
    }
    val id = remember { mutableIntStateOf(-1) }                             //控制详情按钮那个sheet
    // This default heading shows in the sheet until something assigns a programme's own title.
    val title = remember { mutableStateOf( "培养方案详情") }
    val showBottomSheet = remember { mutableStateOf(false) }

    // The sheet sits inside this if, so closing it removes ProgramSearchInfo from composition.
    // Reopening it for another id starts that composable afresh and runs its fetch again.
    if (showBottomSheet.value) {
        HazeBottomSheet(showBottomSheet.value, { showBottomSheet.value = false }) {
            ProgramSearchScreen3(title,backdrop,vm,ifSaved,hazeState,id)
        }
    }

    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ProgramSearchScreen4(hazeState, scrollBehavior, backdrop, input, scope, ::refreshNetwork)
        },
    ) {
        // The Scaffold's inner padding is passed down to the result rows so they can sit below the
        // top bar.
        val pageView = it
        Column(
            modifier = Modifier
                .backDropSource(backdrop = backdrop)
                .hazeSource(hazeState)
                .fillMaxSize()
        ) {
            Column {
                // Both the empty and the success branches draw the same result content with the
                // page state, title, id and sheet flag.
                CommonNetworkScreen(
                    onReload = ::refreshNetwork,
                    // A page past the last holds nothing: its page buttons still lead back
                    onEmpty = { ProgramSearchScreen5(state, pageView, title, id, showBottomSheet, page) },
                    loadingTip = {

                }, uiState=state.value){
                    ProgramSearchScreen5(state, pageView, title, id, showBottomSheet, page)
                }
            }
        }
    }
}

/**
 * Fetches one programme by id with the stored token and hands the data to ProgramSearchChildrenUI
 * for display.
 */
@Composable
private fun ProgramSearchInfo(model: NetWorkViewModel, id:Int, ifSaved:Boolean, hazeState: HazeState) {
    val state = model.getProgramByIdResp.state.collectAsState()
    val jwt = DataStoreManager.uniAppJwt.collectAsState(null)
    suspend fun refreshNetwork() {
        if (jwt.value.isNullOrEmptyOrBlank()) return
        model.getProgramByIdResp.clear()
        model.getProgramById(id,jwt.value!!)
    }
    // Keyed only on the token. The id stays fixed for as long as the sheet is open, because the
    // sheet leaves composition when it closes.
    LaunchedEffect(jwt.value){
        refreshNetwork()
    }
    CommonNetworkScreen(onReload = ::refreshNetwork, uiState = state.value) {
        ProgramSearchChildrenUI(
           (state.value as NetworkUiState.Success<UniAppProgramData>).data,hazeState,model,ifSaved)
    }
}

/**
 * Draws one programme node: its sub-modules first, then its plan courses behind a search field. A
 * null program draws nothing.
 */
@Composable
private fun ProgramSearchChildrenUI(
     program: UniAppProgramData?,
     hazeState: HazeState,
    model: NetWorkViewModel,
    ifSaved: Boolean
) {
    if (program == null) return
    val modules = program.children
    // Courses are sorted by their first term. A course with no terms yields null, which sortedBy
    // places first, so terms [] , [2] and [1] come out in the order [], [1], [2]. The sort is
    // stable, so equal terms keep their server order.
    val planCourses = program.planCourses.sortedBy {
        it.terms.getOrElse(0) { null } }

    //弹modules模块详情
    val showBottomSheet = remember { mutableStateOf(false) }                                                //控制modules那个sheet

    if (modules.isNotEmpty()) {
        val selectedModule = remember { mutableStateOf<UniAppProgramData?>(null) }                          //模块点击后数据传递给详情sheet
        // The sheet for a tapped module recurses: its body renders this composable again for that
        // module. A sub-module therefore opens yet another sheet, each with its own remembered
        // state.
        selectedModule.value?.let { program ->
            if (showBottomSheet.value) {
                HazeBottomSheet(showBottomSheet.value, { showBottomSheet.value = false }) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        containerColor = Color.Transparent,
                        topBar = {
                            ProgramSearchChildrenUI2_2_1(program)
                        },
                    ) { innerPadding ->
                        ProgramSearchChildrenUI2_2_2(program, innerPadding, hazeState, model, ifSaved)
                    }
                }
            }
        }

        LazyColumn {
            if (program.requireInfo != null && program.requireInfo.requiredCredits != 0.0) {                //若需求不为0学分则显示
                item {
                    ProgramSearchChildrenUI3(modules, program.requireInfo, program)
                }

            }
            // Keyed by position. Each row receives the whole module list and its index, plus the
            // flag and selection holder that the module sheet above reads.
            items(modules.size, key = { it }) { index -> ProgramSearchChildrenUI3_2(modules, showBottomSheet, selectedModule, index)}
        }
    }

    //弹courses详情
    val searchText = remember { mutableStateOf("")}
    val selectedPlanCourse = remember { mutableStateOf<ProgramSearchPlanCourse?>(null)
    }
    val showCourseBottomSheet = remember { mutableStateOf(false) }
    // The course sheet appears only when the flag is set, a course is selected and
    // planCoursesTransform returns non-null. Its dismiss callback clears the flag.
    if (showCourseBottomSheet.value) {
        selectedPlanCourse.value?.let {
            val course = planCoursesTransform(it)
            if(course!=null) {
                ProgramDetailInfo(course, ifSaved) { showCourseBottomSheet.value = false }

            }
        }
    }

    if (planCourses.isNotEmpty()) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            TextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = APP_HORIZONTAL_DP),
                label = { Text(text = "搜索(名称/代码/学期)") },
                singleLine = true,
                shape = MaterialTheme.shapes.medium,
                colors = textFiledTransplant(),
                trailingIcon = {
                    Icon(painterResource(R.drawable.search),null)
                }
            )
        }
        // Name and code match ignoring case, but type, remark and department match
        // case-sensitively. So "math" matches the name "Mathematics" but not the department "Math
        // Dept". An empty search keeps every course, since any string contains "". A null remark
        // never matches.
        val filteredPlanCourses = planCourses.filter {
            it.course.nameZh.contains(searchText.value, ignoreCase = true)|| it.course.courseType.nameZh.contains(searchText.value) || it.course.code.contains(searchText.value, ignoreCase = true) || it.remark?.contains(searchText.value) == true|| it.openDepartment.nameZh.contains(searchText.value)
        }
        Spacer(modifier = Modifier.height(CARD_NORMAL_DP))
        LazyColumn() {
            if (program.requireInfo != null && program.requireInfo.requiredCredits != 0.0) {                //若需求不为0学分则显示
            item {
                ProgramSearchChildrenUI7_1_1_1(program.requireInfo, program)
            }
            }
            // Keys are positions in the filtered list, so a given key points to a different course
            // once the search text narrows the list.
            items(filteredPlanCourses.size, key = { it }) {
                ProgramSearchChildrenUI7_1_3(filteredPlanCourses, selectedPlanCourse, showCourseBottomSheet,it)
            }

        }
    }
}

/** The programme sheet: the title of the programme [id] chosen, then its modules and courses. */
@Composable
internal fun ProgramSearchScreen3(
    title: androidx.compose.runtime.MutableState<String>,
    backdrop: com.kyant.backdrop.backdrops.LayerBackdrop,
    vm: NetWorkViewModel,
    ifSaved: Boolean,
    hazeState: HazeState,
    id: androidx.compose.runtime.MutableIntState
) {
    Text(title.value, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP))
    // The id is read when this is composed and passed down as a plain Int.
    ProgramSearchInfo(vm, id.intValue, ifSaved, hazeState)
}

/** A module sheet's body: the module's own sub-modules and courses. */
@Composable
private fun ProgramSearchChildrenUI2_2_2(
    program: UniAppProgramData,
    innerPadding: androidx.compose.foundation.layout.PaddingValues,
    hazeState: HazeState,
    model: NetWorkViewModel,
    ifSaved: Boolean
) {
    // Applying the inner padding keeps the nested content below the module sheet's top bar.
    Column(Modifier.padding(innerPadding)) {
        ProgramSearchChildrenUI(program, hazeState, model, ifSaved)
    }
}
