/*
 * Supplies the parts of the programme search: the functions-list entry, the top bar with the name
 * field, a page of programmes found, and the pieces of the programme, module and course sheets.
 * The parts keep no state of their own; they work through the holders passed in, where a tap
 * writes the chosen id and title, module or plan course and then sets a show flag, and the page
 * buttons change the page number. planCoursesTransform turns a plan course into label and value
 * pairs, which ProgramDetailInfo lists in a bottom sheet.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.program

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.shared.ProgramSearchPlanCourse
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramData
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramRequireInfo
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramSearchData
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.ProgramSearchDestination
import com.taltato.schedule.ui.style.color.textFiledTransplant
import com.taltato.schedule.ui.style.special.HazeBottomSheet
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.util.LocalNavController
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 培养方案: the card of the functions list; a tap opens the programme search. */
@Composable
fun ProgramSearch() {
    // Read in composition; the click lambda captures it.
    val navController = LocalNavController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_program)) },
        leadingContent = { Icon(painterResource(R.drawable.book_2_fill), null) },
        modifier = Modifier.clickable { navController.push(ProgramSearchDestination) }
    )
}

/** The search's top bar: the title, and the name field with 搜索, which runs [refresh]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProgramSearchScreen4(
    hazeState: HazeState,
    scrollBehavior: TopAppBarScrollBehavior,
    backdrop: LayerBackdrop,
    input: MutableState<String>,
    scope: CoroutineScope,
    refresh: suspend () -> Unit
) = Column {
    // scrollBehavior ties the bar's collapse to the caller's nested scroll.
    TopAppBar(
        title = { Text(stringResource(R.string.navigation_label_program)) },
        navigationIcon = { TopBarNavigationIcon() },
        scrollBehavior = scrollBehavior
    )
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP)) {
        // refresh takes no argument, so the typed name reaches it only through input, which the
        // caller shares.
        TextField(
            value = input.value,
            onValueChange = { input.value = it },
            modifier = Modifier.weight(1f),
            label = { Text("专业/方案名称") },
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
            colors = textFiledTransplant()
        )
        // Launched in the given scope, since refresh is a suspend function and a click handler is
        // not.
        TextButton(onClick = { scope.launch { refresh() } }) { Text("搜索") }
    }
}

/** A page of programmes found; a tap opens the programme's sheet, the page buttons move [page]. */
@Composable
internal fun ProgramSearchScreen5(
    state: State<NetworkUiState<List<UniAppProgramSearchData>>>,
    pageView: PaddingValues,
    title: MutableState<String>,
    id: MutableIntState,
    showBottomSheet: MutableState<Boolean>,
    page: MutableIntState
) {
    // Any state but Success shows no cards, only the page row.
    val programs = (state.value as? NetworkUiState.Success)?.data ?: emptyList()
    LazyColumn(contentPadding = pageView) {
        // Cards are keyed by program id, and LazyColumn needs keys unique within the list, so a
        // page can't hold one id twice.
        items(programs, key = { it.id }) { program ->
            CardListItem(
                headline = { Text(program.nameZh) },
                overline = { Text("${program.grade}级  ${program.department.nameZh}") },
                supportingText = { Text(program.major.nameZh) },
                actions = Modifier.clickable {
                    // The click records the programme's id and name, then raises the flag for its
                    // sheet.
                    id.intValue = program.id
                    title.value = program.nameZh
                    showBottomSheet.value = true
                }
            )
        }
        item {
            Row(Modifier.padding(horizontal = APP_HORIZONTAL_DP), verticalAlignment = Alignment.CenterVertically) {
                // Example: on page 1 上一页 is disabled; 下一页 makes it 2, and 上一页 brings it back to 1,
                // so the number never drops below 1. 下一页 has no upper limit here.
                TextButton(onClick = { page.intValue-- }, enabled = page.intValue > 1) { Text("上一页") }
                Text("第${page.intValue}页")
                TextButton(onClick = { page.intValue++ }) { Text("下一页") }
            }
        }
    }
}

/** The programme's requirements over its modules: credits, courses and sub-modules asked for. */
@Composable
internal fun ProgramSearchChildrenUI3(modules: List<UniAppProgramData>, requireInfo: UniAppProgramRequireInfo, program: UniAppProgramData) {
    // The figures print as the require info holds them; the supporting line has the type and
    // module count, plus the remark on a second line when it isn't null.
    ListItem(
        headlineContent = { Text("要求 ${requireInfo.requiredCredits}学分  ${requireInfo.requiredCourseNum}门课  ${requireInfo.requiredSubModuleNum}个子模块") },
        supportingContent = { Text(listOfNotNull("${program.type.nameZh}  ${modules.size}个模块", program.remark).joinToString("\n")) }
    )
}

/** The module [index]; a tap opens it in its own sheet. */
@Composable
internal fun ProgramSearchChildrenUI3_2(
    modules: List<UniAppProgramData>,
    showBottomSheet: MutableState<Boolean>,
    selectedModule: MutableState<UniAppProgramData?>,
    index: Int
) {
    // index must lie within modules.
    val module = modules[index]
    // A module without requireInfo gets no supporting line.
    CardListItem(
        headline = { Text(module.type.nameZh) },
        supportingText = module.requireInfo?.let { info -> @Composable { Text("${info.requiredCredits}学分") } },
        actions = Modifier.clickable {
            // Module first, then the flag that shows its sheet.
            selectedModule.value = module
            showBottomSheet.value = true
        }
    )
}

/** A module sheet's title. */
@Composable
internal fun ProgramSearchChildrenUI2_2_1(program: UniAppProgramData) {
    ListItem(headlineContent = { Text(program.type.nameZh, style = MaterialTheme.typography.titleLarge) })
}

/** Over a module's courses: how many, their credits summed, and the credits asked for. */
@Composable
internal fun ProgramSearchChildrenUI7_1_1_1(requireInfo: UniAppProgramRequireInfo, program: UniAppProgramData) {
    // Courses with null credits count as 0.0 in the sum; example: credits 3.0, null and 2.0 give
    // 5.0, shown beside the required credits.
    ListItem(headlineContent = {
        Text("课程 ${program.planCourses.size}门 共${program.planCourses.sumOf { it.course.credits ?: 0.0 }}学分 / 要求 ${requireInfo.requiredCredits}学分")
    })
}

/** The course [index] of those found; a tap opens its details. */
@Composable
internal fun ProgramSearchChildrenUI7_1_3(
    filteredPlanCourses: List<ProgramSearchPlanCourse>,
    selectedPlanCourse: MutableState<ProgramSearchPlanCourse?>,
    showCourseBottomSheet: MutableState<Boolean>,
    index: Int
) {
    // index must lie within filteredPlanCourses.
    val plan = filteredPlanCourses[index]
    // Missing credits print as '-', terms are joined with commas, and compulsory picks 必修 or 选修.
    CardListItem(
        headline = { Text(plan.course.nameZh) },
        overline = { Text("${plan.course.code}  ${plan.course.courseType.nameZh}") },
        supportingText = { Text("${plan.course.credits ?: "-"}学分  ${plan.terms.joinToString(",")}  ${if (plan.compulsory) "必修" else "选修"}") },
        actions = Modifier.clickable {
            // Plan course first, then the flag for its sheet.
            selectedPlanCourse.value = plan
            showCourseBottomSheet.value = true
        }
    )
}

/** A plan course's details as label and value rows; null when it names no course. */
internal fun planCoursesTransform(plan: ProgramSearchPlanCourse): List<Pair<String, String>>? {
    // A blank code, empty or only spaces, gives null instead of a list.
    if (plan.course.code.isBlank()) return null
    // listOfNotNull drops rows without a value: 学时 and 周数 need periodInfo's total and weeks, 备注 a
    // remark, and the other seven rows are always there; e.g. a total, no weeks and no remark give
    // eight rows.
    return listOfNotNull(
        "课程" to plan.course.nameZh,
        "代码" to plan.course.code,
        "学分" to (plan.course.credits?.toString() ?: "-"),
        "类型" to plan.course.courseType.nameZh,
        "开课学院" to plan.openDepartment.nameZh,
        "学期" to plan.terms.joinToString(","),
        plan.periodInfo.total?.let { "学时" to it.toString() },
        plan.periodInfo.weeks?.let { "周数" to it.toString() },
        "性质" to if (plan.compulsory) "必修" else "选修",
        plan.remark?.let { "备注" to it }
    )
}

/** A plan course's details in a sheet. */
@Composable
internal fun ProgramDetailInfo(course: List<Pair<String, String>>, ifSaved: Boolean, onDismiss: () -> Unit) {
    // The sheet gets true as its first argument and onDismiss for closing; the rows keep the
    // list's order.
    HazeBottomSheet(true, onDismiss) {
        // Each pair becomes a row with the label as overline above the value.
        course.forEach { (label, value) -> ListItem(overlineContent = { Text(label) }, headlineContent = { Text(value) }) }
    }
}
