package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.network.repo.JxglstuRepository
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * bizTypeId and sId are both sent as Int, in the order the service takes them.
 */
internal fun selectCourseCall(
    bizTypeId: Int,
    sId: Int,
    cookie: String
): suspend () -> Call<ResponseBody> = {
    JxglstuRepository.jxglstu.getSelectCourse(cookie, sId, bizTypeId)
}
