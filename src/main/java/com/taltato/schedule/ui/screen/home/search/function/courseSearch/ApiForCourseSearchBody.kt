/*
 * Lays out the course search screen as a full-size box holding a results column and three controls
 * pinned along the bottom edge. Two shared flags drive what shows: nothing but a spacer appears
 * until onclick is true, and after that loading switches between a loading animation and the
 * results taken from the view model's courseData. The bottom controls hide while loading is true.
 * They all receive the same cookie, view model, course name, course id, semester, loading and
 * onclick, so the screen and its controls work on one set of state.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.component.appHorizontalDp
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze

@Composable
internal fun ApiForCourseSearchBody(
    innerPadding: PaddingValues,
    semester: MutableIntState,
    cookie: String?,
    hazeState: HazeState,
    onclick: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    vm: NetWorkViewModel,
    courseName: String,
    courseId: String
){
    // The outer Box lets the column fill the screen while the bottom controls sit on top of it,
    // placed with align.
    Box(modifier = Modifier
        .padding(innerPadding)
        .fillMaxSize()
    ){
        Column{
            //使用AnimatedVisibility实现平滑的可见与不可见
            if(onclick.value){
                // This Box stacks both AnimatedVisibility blocks in the same area, so the
                // animation and the results cross-fade in place instead of one being placed below
                // the other.
                Box {
                    //加载中显示动画
                    AnimatedVisibility(
                        modifier = Modifier,
                        visible = loading.value, enter = fadeIn(), exit = fadeOut()) {
                        PageAnime()
                    }
                    //加载完成后显示搜索结果
                    AnimatedVisibility(
                        modifier = Modifier,
                        visible = !loading.value,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // haze(hazeState) makes this results box the source for the shared
                        // HazeState.
                        Box(modifier = Modifier
                            .fillMaxSize()
                            .haze(hazeState)){
                            // The results are read from vm.courseData only when loading is false.
                            ResultVisualComponent(searchData = vm.courseData.value?.Data!!, context2 = LocalContext.current)
                        }
                    }
                }
            }
            // The spacer adds 20dp below the results.
            Spacer(modifier = Modifier.height(20.dp))
        }

        //强制学期
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = appHorizontalDp(), vertical = appHorizontalDp()),
            enter = scaleIn(),
            exit = scaleOut(),
            visible = !loading.value,
            ) {
            // This control gets the search inputs together with the shared semester, loading and
            // onclick state.
            ForceSemester(cookie, vm, courseName, courseId, semester, loading, onclick)
        }
        // All three bottom controls share the same padding from appHorizontalDp and scale in or
        // out as loading changes.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = appHorizontalDp(), vertical = appHorizontalDp()),
            enter = scaleIn(),
            exit = scaleOut(),
            visible = !loading.value,
            ) {
            // Here semester is passed last, after loading and onclick.
            Download(cookie,vm,courseName,courseId,loading,onclick, semester)
        }
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = appHorizontalDp(), vertical = appHorizontalDp()),
            enter = scaleIn(),
            exit = scaleOut(),
            visible = !loading.value,
            ) {
            //强制刷新学期
            Refresh(cookie, semester, vm, courseName, courseId, loading, onclick)
        }

    }
}
