/*
 * Fetches a student's ZhiJian courses and sends JSON built from mondayDate and studentId.
 */
package com.taltato.schedule.logic.network.repo

fun zhiJianCoursesRequest(token: String, mondayDate: String, studentId: String) =
    OthersRepository.zhiJian.getCourses(
        token,
        OthersRepository.buildZhiJianJson(mondayDate, studentId)
    )
