/*
 * Builds a JSON request body for one student's lessons, requests the datum and parses the
 * response, then saves the parsed text under JXGLSTU_DATUM as well as returning it to the state
 * holder.
 */
package com.taltato.schedule.logic.network.repo

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.taltato.schedule.logic.util.network.launchRequestState
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.JXGLSTU_DATUM
import com.talvevo.common.logic.state.UiStateHolder

internal suspend fun JxglstuRepository.getDatumInto(
    lessonIdList: List<Int>,
    datumData: UiStateHolder<String>,
    cookie: String,
    studentId: Int
) {
    // Each lesson id becomes a JSON number, so for ids 3 and 9 lessonIds is [3,9]; an empty list
    // still sends an empty array.
    val array = JsonArray()
    for (id in lessonIdList) array.add(JsonPrimitive(id))

    val bodyGson = JsonObject()
    bodyGson.add("lessonIds", array)
    bodyGson.addProperty("studentId", studentId)
    // weekIndex is sent as an empty string rather than being left out.
    bodyGson.addProperty("weekIndex", "")

    launchRequestState(
        state = datumData,
        api = { datumCall(cookie, bodyGson) },
        // Kept before it is shown: the focus widget, the timetable service and the combined timetable read it from storage
        handler = { headers, body -> parseDatumResponse(headers, body).also { SharedPrefs.saveString(JXGLSTU_DATUM, it) } }
    )
}
