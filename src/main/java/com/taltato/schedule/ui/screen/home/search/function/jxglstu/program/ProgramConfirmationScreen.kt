/*
 * Builds the programme confirmation: a functions-list entry, and a screen that loads the
 * selected-course confirmation through the view model and shows it with CommonNetworkScreen. The
 * data is a list of pairs of a confirmation type and its courses; ProgramConfirmationGroup draws
 * one pair by index, a header with count and credit sum, then a card per course. The header and
 * footer helpers hand the Scaffold's inner padding to InnerPaddingHeight and InnerPaddingItem, and
 * a course's remark opens in a floating window.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.program

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmation
import com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmationType
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.ProgramConfirmationDestination
import com.taltato.schedule.ui.nav.window.ProgramRemarkWindow
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.common.ui.style.padding.InnerPaddingHeight
import com.talvevo.floating.util.LocalFloatingController
import com.talvevo.navigation.util.LocalNavController

/** 培养方案确认: the card of the functions list; a tap opens the term's courses against the programme. */
@Composable
fun ProgramConfirmation() {
    // Read in composition; the click lambda captures it.
    val navController = LocalNavController.current
    TransplantListItem(
        headlineContent = { ScrollText(stringResource(R.string.navigation_label_program_confirmation)) },
        leadingContent = { Icon(painterResource(R.drawable.check_circle), null) },
        modifier = Modifier.clickable { navController.push(ProgramConfirmationDestination) }
    )
}

/** The term's chosen lessons in and out of the study programme, and the programme's courses not chosen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgramConfirmationScreen(vm: NetWorkViewModel) {
    val state = vm.selectCourseConfirmationData.state.collectAsState()
    // Without a Success cookie refresh does nothing, so a reload leaves the state as it was.
    val refresh: suspend () -> Unit = {
        (vm.jxglstuCookie.state.value as? NetworkUiState.Success)?.data?.let { vm.getSelectCourseConfirmation(it) }
    }
    // Loads on every entry, even when data is already held.
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.navigation_label_program_confirmation)) }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state.value, onReload = refresh, onEmpty = { Text("暂无数据", Modifier.padding(innerPadding)) }) {
            // Drawn in CommonNetworkScreen's content slot; the screen also gets refresh as
            // onReload and a padded 暂无数据 text as onEmpty.
            ProgramConfirmationLazyContent(innerPadding, state)()
        }
    }
}

@Composable
internal fun ProgramConfirmationHeader(innerPadding: PaddingValues) = InnerPaddingHeight(innerPadding, true)

/**
 * InnerPaddingItem(innerPadding) returns a function of the item scope, applied here to this.
 */
@Composable
internal fun LazyItemScope.ProgramConfirmationFooter(innerPadding: PaddingValues) = InnerPaddingItem(innerPadding)(this)

/** The group [index]: its type with the number of courses and their credits, then each course; a remark opens in its window. */
@Composable
internal fun ProgramConfirmationGroup(
    dataList: List<Pair<JxglstuSelectedCourseConfirmationType, List<JxglstuSelectedCourseConfirmation>>>,
    index: Int
) {
    // index must lie within dataList; past its end the lookup throws.
    val (type, courses) = dataList[index]
    val controller = LocalFloatingController.current
    // Example: two courses of 2 and 3 credits give 2门 and a credit sum of 5; an empty course list
    // reads 0门.
    ListItem(headlineContent = { Text("${type.nameZh}  ${courses.size}门  ${courses.sumOf { it.credits }}学分") })
    // Null code parts are dropped, so a course without a lesson code shows its code alone; only a
    // course with a remark gets the 备注 button, which pushes ProgramRemarkWindow on the floating
    // controller.
    courses.forEach { course ->
        CardListItem(
            headline = { Text(course.nameZh) },
            overline = { Text(listOfNotNull(course.code, course.lessonCode).joinToString("  ")) },
            supportingText = { Text("${course.credits}学分") },
            trailingContent = course.remark?.let { remark -> @Composable { TextButton(onClick = { controller.push(ProgramRemarkWindow(remark)) }) { Text("备注") } } }
        )
    }
}
