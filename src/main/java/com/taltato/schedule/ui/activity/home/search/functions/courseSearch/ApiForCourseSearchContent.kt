/*
 * Draws the course-search screen as an object that Compose calls with the scaffold's padding. Two
 * shared flags drive the screen. onclickDelegate decides whether the result area is drawn at all.
 * loadingDelegate switches that area between a loading view and the result list, and also hides
 * the three bottom buttons. The buttons get the same flags, view model, cookie, course name, id
 * and semester state, so pressing one can start a search and change those flags.
 */
package com.taltato.schedule.ui.activity.home.search.functions.courseSearch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.utils.components.appHorizontalDp
import com.taltato.schedule.viewmodel.NetWorkViewModel

import dev.chrisbanes.haze.HazeState

/**
 * Because the class implements the composable function type (PaddingValues) -> Unit, an instance
 * can be passed anywhere a padded content lambda is expected. The constructor holds everything the
 * child composables need.
 */
class ApiForCourseSearchContent(
    private val onclickDelegate: MutableState<Boolean>,
    private val loadingDelegate: MutableState<Boolean>,
    private val vm: NetWorkViewModel,
    private val hazeState: HazeState,
    private val cookie: String?,
    private val courseName: String,
    private val courseId: String,
    private val semesterDelegate: MutableIntState
): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The outer Box fills the padded area so each button can be aligned to a bottom corner or
        // the bottom center, separately from the column's flow.
        Box(
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
                // Until onclickDelegate becomes true, the result area is left out. Before the
                // first search, only the spacer and the buttons render.
                if(onclickDelegate.value){
                    Box(contentAlignment = Alignment.TopStart) {
                        // These two AnimatedVisibility blocks test opposite values of
                        // loadingDelegate, so when no animation is running exactly one of them
                        // shows. While they cross-fade, both sit stacked in this Box.
                        AnimatedVisibility(
                            visible = loadingDelegate.value,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            ApiForCourseSearchLoading()
                        }
                        AnimatedVisibility(
                            visible = !loadingDelegate.value,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            ApiForCourseSearchResult(
                                vm = vm,
                                hazeState = hazeState
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
            // All three buttons use the condition !loadingDelegate.value. They scale out together
            // when loading starts and scale back in when it ends.
            AnimatedVisibility(
                visible = !loadingDelegate.value,
                modifier = Modifier.align(Alignment.BottomStart).padding(horizontal = appHorizontalDp(), vertical = appHorizontalDp()),
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                ApiForCourseSearchStartButton(
                    vm = vm,
                    cookie = cookie,
                    courseName = courseName,
                    courseId = courseId,
                    semesterDelegate = semesterDelegate,
                    loadingDelegate = loadingDelegate,
                    onclickDelegate = onclickDelegate
                )
            }
            // The center button gets the same arguments as the other two, listed in a different
            // order. Since they are named arguments, the order has no effect.
            AnimatedVisibility(
                visible = !loadingDelegate.value,
                modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = appHorizontalDp(), vertical = appHorizontalDp()),
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                ApiForCourseSearchCenterButton(
                    vm = vm,
                    cookie = cookie,
                    courseName = courseName,
                    courseId = courseId,
                    loadingDelegate = loadingDelegate,
                    onclickDelegate = onclickDelegate,
                    semesterDelegate = semesterDelegate
                )
            }
            AnimatedVisibility(
                visible = !loadingDelegate.value,
                modifier = Modifier.align(Alignment.BottomEnd).padding(horizontal = appHorizontalDp(), vertical = appHorizontalDp()),
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                ApiForCourseSearchEndButton(
                    vm = vm,
                    cookie = cookie,
                    courseName = courseName,
                    courseId = courseId,
                    semesterDelegate = semesterDelegate,
                    loadingDelegate = loadingDelegate,
                    onclickDelegate = onclickDelegate
                )
            }
        }
    }
}
