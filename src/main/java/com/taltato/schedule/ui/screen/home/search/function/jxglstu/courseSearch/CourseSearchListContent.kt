/*
 * Wraps a course list body as a composable function object, so it can be passed wherever a
 * @Composable () -> Unit is expected. Calling it renders CourseTotalUI with the search data source
 * and all entries shown, using the caller's list state and inner padding.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.CourseTotalUI
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.TotalCourseDataSource
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

class CourseSearchListContent(
    private val vm: NetWorkViewModel,
    private val listState: LazyListState,
    private val innerPadding: PaddingValues,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CourseTotalUI(
            dataSource = TotalCourseDataSource.SEARCH,
            all = true,
            vm = vm,
            cancelPadding = false,
            listState = listState,
            innerPadding = innerPadding
        )
    }
}
