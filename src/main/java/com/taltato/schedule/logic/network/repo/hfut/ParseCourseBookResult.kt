package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.model.jxglstu.CourseBookBean
import okhttp3.Headers

/**
 * Ignores headers and passes the body and semester to the repository parser, returning its pair
 * unchanged.
 */
suspend fun parseCourseBookResult(headers: Headers, body: String, semester: Int): Pair<Int,Map<Long, CourseBookBean>>{
    return JxglstuRepository.parseCourseBookNetwork(body ,semester)
}
