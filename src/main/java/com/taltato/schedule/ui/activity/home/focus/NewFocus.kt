package com.taltato.schedule.ui.activity.home.focus

import com.google.gson.Gson
import com.taltato.schedule.logic.beans.MyAPIResponse
import com.taltato.schedule.logic.utils.SharePrefs

fun getURL() : String{
    // The URL is read from the API field of the JSON config stored under key "my".
    val APIJson = SharePrefs.prefs.getString("my","")
    var api = "https://www.app-host.example/"
    try {
        api = Gson().fromJson(APIJson, MyAPIResponse::class.java).API
    }catch (e: Exception){
        // keep the default URL when the stored config can't be parsed
    }
    return api
}
