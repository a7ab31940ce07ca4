package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The admissions site (AdmissionServiceCreator): the plans ("plan") or past scores ("score") of every region. */
interface AdmissionService {
    @GET("api/admission")
    fun getAdmission(@Query("type") type: String): Call<ResponseBody>
}
