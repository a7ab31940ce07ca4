/*
 * Top-level response for the campus app list.
 */
package com.taltato.schedule.network.api.model.response.json.stu

import com.google.gson.annotations.SerializedName

/**
 * Gson fills list from the JSON "datas" array.
 */
internal data class TodayCampusAppResponse(
    @SerializedName("datas")
    val list: List<TodayCampusApp>
)
