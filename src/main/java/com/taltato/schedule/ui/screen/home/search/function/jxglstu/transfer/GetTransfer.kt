/*
 * Helpers for the major-transfer screens. One maps the campus region to an EventCampus. The others
 * read one entry of the user's applications by index and fall back instead of throwing.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import com.taltato.schedule.logic.util.helper.campusRegion
import com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorData
import com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorMyApply
import com.taltato.schedule.network.api.model.response.json.shared.MultiLanguageBaseData
import com.talvevo.common.logic.model.CampusRegion

fun getEventCampus(): EventCampus{
    // This when has no else branch, so a new CampusRegion value would fail to compile here until
    // it is mapped.
    return when(campusRegion){
        CampusRegion.HEFEI -> EventCampus.HEFEI
        CampusRegion.XUANCHENG -> EventCampus.XUANCHENG
    }
}
/**
 * 获取自己的申请的转专业信息 正在进行
 */
fun List<JxglstuTransferMajorMyApply>?.getMyTransfer(index: Int) : JxglstuTransferMajorData{
    // A null list, an out-of-range index or a null submit all yield an empty placeholder record.
    return this?.runCatching { get(index)?.changeMajorSubmit }?.getOrNull() ?: JxglstuTransferMajorData(null,0,null,MultiLanguageBaseData(""),MultiLanguageBaseData(""),0,0)
}
fun List<JxglstuTransferMajorMyApply>?.getApplyStatus(index: Int) : Boolean?{
    // Null means the lookup threw, as with an out-of-range index; a null list or status gives
    // false.
    return runCatching{
        (this?.get(index)?.applyStatus?: "") == "ACCEPTED"
    }.getOrNull()
}
