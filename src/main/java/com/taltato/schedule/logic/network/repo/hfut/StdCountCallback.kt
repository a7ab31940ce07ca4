package com.taltato.schedule.logic.network.repo.hfut

import androidx.lifecycle.MutableLiveData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StdCountCallback(private val stdCountData: MutableLiveData<String>) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Non-success responses have a null body, so the value is set to null.
        stdCountData.value = response.body()?.string()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A failure logs and sets the value to null, as a non-success response does.
        t.printStackTrace()
        stdCountData.value = null
    }
}
