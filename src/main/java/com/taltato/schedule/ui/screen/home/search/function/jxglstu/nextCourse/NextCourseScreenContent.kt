/*
 * Builds the next-course screen's medium top app bar, with an empty title, the navigation icon at
 * the start and the action row at the end. The bar is blurred over hazeState, takes its colors
 * from topBarTransplantColor and reacts to scrollBehavior. showAll, vm, ifSaved and next are only
 * forwarded here, and NextCourseTopBarActions is what reads and toggles them.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.nextCourse

import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.uicommon.style.color.topBarTransplantColor

import dev.chrisbanes.haze.HazeState

@Composable
fun NextCourseScreenContent(
    hazeState: HazeState,
    scrollBehavior: TopAppBarScrollBehavior,
    navController: NavHostController,
    route: String,
    showAll: MutableState<Boolean>,
    vm: NetWorkViewModel,
    ifSaved: Boolean,
    next: MutableState<Boolean>
) {
    MediumTopAppBar(
        title = {},
        modifier = Modifier.topBarBlur(hazeState),
        navigationIcon = {
            NextCourseNavIcon(navController, route)
        },
        actions = {
            NextCourseTopBarActions(showAll, vm, hazeState, ifSaved, next)
        },
        colors = topBarTransplantColor(),
        scrollBehavior = scrollBehavior
    )
}
