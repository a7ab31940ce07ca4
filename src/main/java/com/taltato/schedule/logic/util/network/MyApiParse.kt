package com.taltato.schedule.logic.util.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.model.response.json.github.GithubIoSchedule
import com.taltato.schedule.network.api.model.response.json.github.Notifications

/**
 * Reads the developer API JSON stored under pref "my" (getMyApi saves it): the net courses and
 * schedules of its "Lessons". Nothing stored, or no such list, gives an empty list.
 */
object MyApiParse {
    val netCourse: List<GithubIoSchedule> get() = lessons("MyList")
    val schedule: List<GithubIoSchedule> get() = lessons("Schedule")

    /** Its "Notifications"; nothing stored, or no such list, gives an empty list. */
    val notifications: List<Notifications>
        get() {
            val json = SharedPrefs.prefs.getString("my", null) ?: return emptyList()
            val list = runCatching { JsonParser.parseString(json).asJsonObject.getAsJsonArray("Notifications") }.getOrNull() ?: return emptyList()
            return list.map { Gson().fromJson(it, Notifications::class.java) }
        }

    private fun lessons(name: String): List<GithubIoSchedule> {
        val json = SharedPrefs.prefs.getString("my", null) ?: return emptyList()
        val list = runCatching { JsonParser.parseString(json).asJsonObject.getAsJsonObject("Lessons")?.getAsJsonArray(name) }
            .getOrNull() ?: return emptyList()
        return list.map { Gson().fromJson(it, GithubIoSchedule::class.java) }
    }
}
