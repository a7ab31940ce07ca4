/*
 * Parses the JSON text in the view model's grade data into a GradeResponse and returns its result,
 * or null when parsing throws.
 */
package com.taltato.schedule.ui.screen.grade.grade.community

import com.google.gson.Gson
import com.taltato.schedule.logic.model.community.GradeResponse
import com.taltato.schedule.logic.model.community.GradeResult
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

fun getTotalGrade(vm: NetWorkViewModel): GradeResult? {
    return try{
        // Gson returns null for null input, so reading result then throws and the catch turns it
        // into null.
        Gson().fromJson(vm.gradeData.value, GradeResponse::class.java).result
    }catch (e: Exception){
        null
    }
}
