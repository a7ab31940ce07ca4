/*
 * Loads the home screen state: refreshTodayState, updateTimeNow and initNetworkRefresh run one
 * after another, each awaited before the next, then the course lists are parsed in coroutines
 * launched on the receiver scope.
 */
package com.taltato.schedule.ui.activity.home.focus.main

import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.beans.Schedule
import com.taltato.schedule.logic.utils.parse.ParseJsons
import com.taltato.schedule.ui.activity.home.main.initNetworkRefresh
import com.taltato.schedule.viewmodel.LoginViewModel
import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 主页面加载函数
 */
suspend fun CoroutineScope.loadTodayScreenStates(
    refreshing: MutableState<Boolean>,
    timeNow: MutableState<String>,
    netWorkViewModel: NetWorkViewModel,
    loginViewModel: LoginViewModel,
    uiViewModel: UIViewModel,
    ifSaved: Boolean,
    netCourseList: MutableState<List<Schedule>>,
    scheduleList: MutableState<List<Schedule>>,
) {
    //刷新展示
    async { refreshTodayState(refreshing) }.await()
    async { updateTimeNow(timeNow) }.await()
    async { initNetworkRefresh(netWorkViewModel,loginViewModel,uiViewModel,ifSaved) }.await()

    //大课表相关
    launch { netCourseList.value = ParseJsons.getNetCourse() }
    // These launches are not awaited, so the function can return before either list is assigned.
    launch { scheduleList.value = ParseJsons.getSchedule() }

    // Runs concurrently with the list launches, so the flag may clear before both lists are
    // filled.
    launch { refreshing.value = false }
}
