/*
 * Shows or hides the grade top-bar actions depending on the page the pager is on. It animates them
 * in and out. The page origin is looked up from pageState.currentPage. The actions appear only
 * when isNavigationIconVisible is true and that origin allows them. buttonText, written by the
 * page content, is passed through to GradeScreenTopBarActions.
 */
package com.taltato.schedule.ui.screen.grade

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState

import com.taltato.schedule.ui.util.navigation.AppAnimationManager
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.controller.NavigationController

import dev.chrisbanes.haze.HazeState

import kotlin.enums.EnumEntries

class GradeScreenTopBar(
    private val gradeOriginList: EnumEntries<GradeDataOrigin>,
    private val pageState: PagerState,
    private val vm: NetWorkViewModel,
    private val isNavigationIconVisible: MutableState<Boolean>,
    private val hazeState: HazeState,
    private val backDrop: LayerBackdrop,
    private val navTopController: NavigationController,
    private val buttonText: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // The result is true for JXGLSTU, true for UNI_APP only when its response state is
        // Success, and false for COMMUNITY.
        val currentPageIsJxglStu = when (gradeOriginList[pageState.currentPage]) {
            GradeDataOrigin.UNI_APP -> {
                // The actions only show once the UniApp grades have loaded
                vm.uniAppGradesResp
                    .state
                    .collectAsState()
                    .value
                    .let {
                        (it is NetworkUiState.Success)
                    }
            }

            GradeDataOrigin.JXGLSTU -> {
                true
            }

            GradeDataOrigin.COMMUNITY -> {
                false
            }
        }
        // Both flags must hold, so hiding the navigation icon also hides the actions on every
        // page.
        AnimatedVisibility(
            visible = (isNavigationIconVisible.value && currentPageIsJxglStu),
            enter = AppAnimationManager.toBottomAnimation.enter,
            exit = AppAnimationManager.toBottomAnimation.exit
        ) {
            GradeScreenTopBarActions(hazeState, backDrop, navTopController, gradeOriginList, pageState, buttonText)
        }
    }
}
