package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The holiday data of one year (HolidayServiceCreator): days off and make-up work days.
 */
interface HolidayService {
    @GET("api/{year}.json")
    fun getHolidays(@Path("year") year: String): Call<ResponseBody>
}
