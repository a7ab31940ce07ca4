package com.taltato.schedule.logic.network.repo.hfut

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * bizTypeId stays an Int, while sId is sent as its string form.
 */
internal fun selectCourseCall(
    bizTypeId: Int,
    sId: Int,
    cookie: String
): suspend () -> Call<ResponseBody> = {
    JxglstuRepository.jxglstu.getSelectCourse(bizTypeId, sId.toString(), cookie)
}
