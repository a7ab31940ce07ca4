/*
 * Saves each successful course response body into SharedPrefs as a raw string. It uses one key per
 * student when an id is given; failures are only logged.
 */
package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CoursesCallback(private val studentId:String?) : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        // A missing body keeps the previously saved value.
        val body = response.body()?.string() ?: return
        // A null studentId uses the bare "Course" key; an id such as "123" gives the key
        // "Course123".
        if (studentId==null) {
            SharedPrefs.saveString("Course", body)
        }else{
            SharedPrefs.saveString("Course"+studentId, body)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
    }
}
