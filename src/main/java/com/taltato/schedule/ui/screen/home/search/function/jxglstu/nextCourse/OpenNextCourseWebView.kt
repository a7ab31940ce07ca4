/*
 * Opens the course-table page in a web view. It uses the WebVPN address when
 * GlobalUIStateHolder.webVpn is set and the direct address otherwise.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.nextCourse

import android.content.Context

import androidx.compose.runtime.State

import com.taltato.schedule.application.MyApplication
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.screen.AppNavRoute
import com.taltato.schedule.ui.util.state.GlobalUIStateHolder

suspend fun openNextCourseWebView(context: Context, cookie: State<String>) {
    val url = if (GlobalUIStateHolder.webVpn){
        MyApplication.JXGLSTU_WEBVPN_URL
    } else {
        "http://jxglstu.hfut.edu.cn/eams5-student/for-std/course-table"
    }
    Starter.startWebView(
        context,
        url,
        "教务系统",
        cookie.value, AppNavRoute.NextCourse.icon
    )
}
