/*
 * Builds the grade screen: a top bar with the title, a figure button, tabs, a search field and a
 * compact switch, above a pager with one page per GradeDataOrigin entry. The tab row, the top bar
 * and the pager all read the same pager state, so a tab tap scrolls the pager and a swipe moves
 * the tab selection. The remembered holders buttonText, input and displayCompactly are created
 * here and handed down, so pages write the button's figure and read the search text and compact
 * flag that the top bar edits. The haze state goes to both the top bar and the pager, and the
 * layer backdrop goes to the top bar only.
 */
package com.taltato.schedule.ui.screen.grade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.nav.destination.GradeDestination
import com.taltato.schedule.ui.nav.window.GradeRemarkWindow
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.floating.util.localFloatingController
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.util.localNavController
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.launch
import kotlin.enums.EnumEntries

/**
 * 成绩：one page a source of [GradeDataOrigin] (uni-app, teaching system, community), a search over
 * the course names, the compact switch, and the top bar's button with the page's figure.
 */
@Composable
fun GradeScreen(vm: NetWorkViewModel) {
    // Pages map to entries by ordinal: page i shows entries[i], which is why the tabs compare
    // currentPage with origin.ordinal.
    val gradeOriginList = GradeDataOrigin.entries
    // The page count comes from the lambda, giving one page per entry.
    val pageState = rememberPagerState { gradeOriginList.size }
    val hazeState = rememberHazeState()
    val backDrop = rememberLayerBackdrop()
    val navController = localNavController.current
    // Starts true and is handed only to the top bar; nothing in this function changes it.
    val isNavigationIconVisible = remember { mutableStateOf(true) }
    // Stays empty until a page reports its figure; while it is empty, the top-bar button shows the
    // current page's title instead.
    val buttonText = remember { mutableStateOf("") }
    // Raw search text; the pages trim it and treat a blank value as no filter.
    val input = remember { mutableStateOf("") }
    val displayCompactly = remember { mutableStateOf(false) }
    // Without a teaching-system session only the saved figures can be shown
    val ifSaved = vm.jxglstuCookie.state.collectAsState().value !is NetworkUiState.Success
    // Runs the tabs' scroll animations; the scope is tied to this composition, so they stop when
    // the screen leaves.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            Column(Modifier.statusBarsPadding()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        GradeDestination.TITLE.asString(),
                        Modifier.padding(APP_HORIZONTAL_DP).weight(1f),
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Comes after the weighted title, so the title takes the remaining width and
                    // the bar content sits at the row's end.
                    GradeScreenTopBar(gradeOriginList, pageState, vm, isNavigationIconVisible, hazeState, backDrop, navController, buttonText)()
                }
                // Bound to the pager's currentPage, so a swipe moves the selection as well as a
                // tap.
                PrimaryTabRow(selectedTabIndex = pageState.currentPage) {
                    gradeOriginList.forEach { origin ->
                        Tab(
                            selected = pageState.currentPage == origin.ordinal,
                            onClick = { scope.launch { pageState.animateScrollToPage(origin.ordinal) } },
                            text = { Text(origin.title) }
                        )
                    }
                }
                // The search field and the switch live in the top bar, so they stay on screen and
                // keep their values while pages change.
                Row(Modifier.padding(horizontal = APP_HORIZONTAL_DP), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(input.value, { input.value = it }, Modifier.weight(1f), label = { Text("搜索课程") }, singleLine = true)
                    Text("紧凑", Modifier.padding(horizontal = APP_HORIZONTAL_DP / 2))
                    // Writes the shared flag; while it is on, the pages drop each course's detail
                    // line.
                    Switch(displayCompactly.value, { displayCompactly.value = it })
                }
            }
        }
    ) { innerPadding ->
        GradeScreenPager(pageState, gradeOriginList, innerPadding, vm, hazeState, ifSaved, buttonText, input, displayCompactly)(innerPadding)
    }
}

/** The page's figure (its GPA) on a button that opens the remarks on evaluation and grades. */
@Composable
fun GradeScreenTopBarActions(
    hazeState: HazeState,
    backDrop: LayerBackdrop,
    navTopController: NavigationController,
    gradeOriginList: EnumEntries<GradeDataOrigin>,
    pageState: PagerState,
    buttonText: MutableState<String>
) {
    // Read from the composition local, so this must be composed under a floating-controller
    // provider.
    val floatingController = localFloatingController.current
    // A tap only pushes the remark window; it changes no screen state.
    LiquidButton({ floatingController.push(GradeRemarkWindow) }, backDrop, Modifier.padding(horizontal = APP_HORIZONTAL_DP)) {
        // Falls back to the current page's title while no figure is set; once a page writes a text
        // such as "GPA 3.21", that text stays through page changes until a page writes it again.
        Text(buttonText.value.ifEmpty { gradeOriginList[pageState.currentPage].title })
    }
}
