/*
 * Reads the JSON string stored under the "my" preference key and parses it with Gson into
 * MyAPIResponse. It then copies the response's notifications into a new mutable list. Nothing is
 * cached, so each call repeats both the preference read and the parse.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.NotificationsCenter

import com.google.gson.Gson
import com.taltato.schedule.logic.datamodel.MyAPIResponse
import com.taltato.schedule.logic.datamodel.Notifications
import com.taltato.schedule.logic.utils.SharePrefs

fun getNotifications(): MutableList<Notifications> {
    // Default used when nothing is stored under "my"
    val mydata = SharePrefs.prefs.getString("my", "{\n    \"Lessons\" : {\n        \"MyList\" : [\n        {\n            \"title\" : \"\",\n            \"time\"  : \"01-01\",\n            \"info\"  : \"\"\n        }\n    ],\n        \"Schedule\" : [\n            {\n            \"title\" : \"\",\n            \"time\" : \"01-01\",\n            \"info\"  : \"\"\n        }\n]\n},\n    \"SettingsInfo\" : {\n        \"version\" : \"\u6b63\u5728\u83b7\u53d6\",\n        \"title\" : \"\u5f00\u53d1\u8005\u63a5\u53e3\",\n        \"info\"  : \"\u672c\u63a5\u53e3\u5728\u4e0d\u66f4\u65b0APP\u524d\u63d0\u4e0b\u53ef\u5b9e\u65f6\u66f4\u65b0\u4fe1\u606f\"\n    },\n     \"semesterId\" : \"254\",\n    \"Notifications\" : [\n        {\n            \"title\" : \"\",\n            \"info\" : \"\",\n            \"remark\" : \"\"\n        }\n    ]\n}")
    val gson = Gson()
    // If the stored string is not valid JSON for MyAPIResponse, fromJson throws, and the exception
    // reaches the caller.
    val data = gson.fromJson(mydata, MyAPIResponse::class.java)
    // Gson returns null for an empty input string. The safe calls here and below turn that, or a
    // missing notifications field, into an empty returned list.
    val getdata = data?.notifications
    // Copying into a new list gives each caller its own list, which it can change without touching
    // the parsed response.
    val l = mutableListOf<Notifications>()
    getdata?.forEach {
        l.add(it)
    }
    return l
}
