/*
 * Builds the repository request for the bizTypeId, passing the cookie and student id through.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.network.repo.JxglstuRepository

fun getBizTypeIdCall(cookie: String, studentId: Int) = JxglstuRepository.jxglstu.getBizTypeId(
    cookie = cookie,
    studentId = studentId
)
