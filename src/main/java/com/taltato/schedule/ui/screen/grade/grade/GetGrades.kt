/*
 * Parses the JSON string in the view model's gradeData into a GradeResponse and returns its score
 * list; any exception, such as malformed JSON, yields an empty list.
 */
package com.taltato.schedule.ui.screen.grade.grade

import com.google.gson.Gson
import com.taltato.schedule.logic.model.community.GradeResponse
import com.taltato.schedule.logic.model.community.scoreInfoDTOList
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

fun getGrade(vm: NetWorkViewModel): List<scoreInfoDTOList> {
    try {

        val data = Gson().fromJson(vm.gradeData.value, GradeResponse::class.java).result.scoreInfoDTOList
        return data
    } catch (e: Exception) {
        return emptyList()
    }
}
