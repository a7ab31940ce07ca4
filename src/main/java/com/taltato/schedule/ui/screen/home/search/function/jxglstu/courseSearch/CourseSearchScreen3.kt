/*
 * Builds the top area of a course search screen: a column holding a medium app bar and, below it,
 * a search panel that slides in and out. Every input is a state holder or object owned by the
 * caller. The bar's actions and the panel receive the same MutableState objects for course id,
 * course name and class name, so both read one shared set of values. The showSearch flag decides
 * whether the panel is visible. The panel is given scope and refreshNetwork.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.ui.util.navigation.AppAnimationManager
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.navigation.controller.NavigationController

import dev.chrisbanes.haze.HazeState

import kotlinx.coroutines.CoroutineScope

class CourseSearchScreen3(
    private val hazeState: HazeState,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val uiState: State<NetworkUiState<List<JxglstuLesson>>>,
    private val semester: MutableState<Int?>,
    private val className: MutableState<String>,
    private val courseId: MutableState<String>,
    private val courseName: MutableState<String>,
    private val navController: NavigationController,
    private val backdrop: LayerBackdrop,
    private val showSearch: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val refreshNetwork: suspend (Boolean) -> Unit,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.topBarBlur(hazeState),
            Arrangement.Top, Alignment.Start
        ) {
            MediumTopAppBar(
                title =        { Text("教务-培养方案") },
                navigationIcon = { TopBarNavigationIcon() },
                actions =      { CourseSearchScreen31(
                    uiState,
                    semester,
                    className,
                    courseId,
                    courseName,
                    navController,
                    backdrop,
                    showSearch,
                    ).invoke(this) }, colors = topBarTransplantColor(), scrollBehavior = scrollBehavior
            )
            // Reading showSearch.value here subscribes this composable to the flag, so toggling it
            // recomposes and animates the panel in or out. The panel is invoked with the
            // AnimatedVisibilityScope as its receiver.
            AnimatedVisibility(visible = showSearch.value, enter = AppAnimationManager.toBottomAnimation.enter, exit = AppAnimationManager.toBottomAnimation.exit, content = { CourseSearchScreen32(
                backdrop, courseId, courseName, className,
                scope,
                refreshNetwork
            ).invoke(this) })
        }

    }
}
