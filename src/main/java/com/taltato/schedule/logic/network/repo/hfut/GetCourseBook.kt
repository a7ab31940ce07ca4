/*
 * Links two states: the value in the first holder becomes the bizTypeId for the course-book
 * request, whose result goes to the second holder.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.model.jxglstu.CourseBookBean
import com.taltato.schedule.logic.util.network.state.StateHolder
import com.taltato.schedule.ui.component.network.onListenStateHolderForNetwork

//等待bizTypeId后按学期获取课程数据
suspend fun getCourseBook(
    displayStateHolder0: StateHolder<Int>,
    displayStateHolder1: StateHolder<Pair<Int, Map<Long, CourseBookBean>>>,
    cookie: String, semester: Int, sId: Int
){
    // The block's argument is used as bizTypeId, so fetchCourseBook cannot run until the first
    // holder supplies a value.
    onListenStateHolderForNetwork(
        displayStateHolder0,
        displayStateHolder1
    ) {
        fetchCourseBook(
            displayStateHolder = displayStateHolder1,
            cookie = cookie, semester = semester, sId = sId, bizTypeId = it
        )
    }
}
