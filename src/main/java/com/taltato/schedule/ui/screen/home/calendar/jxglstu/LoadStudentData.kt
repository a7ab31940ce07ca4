/*
 * Gets the biz type id first, then starts the info request and, when no photo is stored, the photo
 * request.
 */
package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun loadStudentData(vm: NetWorkViewModel, cookie: String?): Unit = coroutineScope {

    // A null cookie throws here, before any request starts.
    val bizTypeIdJob = async { fetchBizTypeId(vm, cookie!!) }
    // Awaiting here keeps the later requests from starting before this one completes.
    bizTypeIdJob.await()

    // 加载基本信息和照片
    async { fetchInfo(vm, cookie!!) }
    // A missing or empty stored photo leads to a fetch.
    if (SharedPrefs.prefs.getString("photo", "") == null || SharedPrefs.prefs.getString("photo", "") == "") {
        async { fetchPhoto(vm, cookie) }
    }

}
