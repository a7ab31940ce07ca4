/*
 * Parses the bills JSON held by the view model into a list of bill records, returning an empty
 * list whenever parsing fails.
 */
package com.taltato.schedule.ui.activity.shower.bills

import com.google.gson.Gson
import com.taltato.schedule.logic.beans.guagua.GuaguaBills
import com.taltato.schedule.logic.beans.guagua.GuaguaBillsResponse
import com.taltato.schedule.viewmodel.GuaGuaViewModel

fun getGuaguaBills(vm: GuaGuaViewModel): List<GuaguaBills> {
    return try {
        val result = Gson().fromJson(
            vm.billsResult.value,
            GuaguaBillsResponse::class.java
        )
        result.data
    } catch (e: Exception) {
        // Malformed JSON or a null result from Gson lands here, so callers get an empty list
        // instead of an exception.
        mutableListOf()
    }
}
