package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves the raw course body under "Course", or "Course" plus studentId when an id is given.
 */
class CoursesCallback(private val studentId:String?) : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        if (studentId==null) {
            // A null body saves null instead of throwing.
            SharedPrefs.saveString("Course", response.body()?.string())
        }else{
            SharedPrefs.saveString("Course"+studentId, response.body()?.string())
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Failures are only logged, so any previously saved value stays.
        t.printStackTrace()
    }
}
