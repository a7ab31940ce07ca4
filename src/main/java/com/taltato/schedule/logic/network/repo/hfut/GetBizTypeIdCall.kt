package com.taltato.schedule.logic.network.repo.hfut

/**
 * studentId stays an Int here, while cancelTransfer sends it as a string.
 */
fun getBizTypeIdCall(cookie: String, studentId: Int) = JxglstuRepository.jxglstu.getBizTypeId(
    cookie = cookie,
    studentId = studentId
)
