/*
 * Forwards the cookie, bizTypeId, semester and student id to the repository's getCourseBook
 * request unchanged.
 */
package com.taltato.schedule.logic.network.repo.hfut

fun getCourseBookCall(
    cookie: String,
    bizTypeId: Int,
    semester: Int,
    sId: Int
) = JxglstuRepository.jxglstu.getCourseBook(
    cookie = cookie,
    bizTypeId = bizTypeId,
    semester = semester,
    sId = sId
)
