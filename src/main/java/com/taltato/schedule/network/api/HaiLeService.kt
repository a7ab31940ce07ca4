package com.taltato.schedule.network.api

import com.taltato.schedule.logic.model.HaiLeDeviceDetailRequestBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The washing machines' service (HaiLeWashingServiceCreator): the positions of a campus, a position's devices. */
interface HaiLeService {
    @POST("api/position/near")
    fun getNearPlaces(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/device/list")
    fun getDeviceDetail(@Body body: HaiLeDeviceDetailRequestBody): Call<ResponseBody>
}
