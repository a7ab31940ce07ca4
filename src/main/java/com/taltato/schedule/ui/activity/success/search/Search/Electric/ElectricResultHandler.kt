/*
 * Handles each string posted to the electric data observer. Only non-null text containing
 * "success" is used. In that case it shows the button, writes the fee text to result and copies
 * the response's map.data object, tagged with the room from input, into json. It then sets show to
 * false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

import com.google.gson.Gson
import com.taltato.schedule.logic.model.zjgd.FeeResponse

import kotlin.jvm.internal.Ref

import org.json.JSONObject

internal class ElectricResultHandler(
    private val input: Ref.ObjectRef<String>,
    private val showButton: MutableState<Boolean>,
    private val result: MutableState<String>,
    private val json: MutableState<String>,
    private val show: MutableState<Boolean>
) : (String?) -> Unit {
        override fun invoke(data: String?) {
            if (data != null) {
                // This is a plain substring test on the raw text, so the "{}" reset from
                // SaveElectricSettings is ignored here.
                if (data.contains("success")) {
                    showButton.value = true
                    val charge = Gson().fromJson(
                        data,
                        FeeResponse::class.java
                    )
                    // Each entry overwrites result, so only the value of the last entry iterated
                    // remains.
                    for (entry in charge.map.showData){
                        result.value = entry.value
                    }
                    // org.json throws a JSONException if map or data is missing, even though the
                    // text contained "success".
                    val jsonObject = JSONObject(data).getJSONObject("map").getJSONObject("data")
                    jsonObject.put("myCustomInfo", "房间："+input.element)
                    json.value = jsonObject.toString()
                        show.value =false

                }


            }
        }
    }
