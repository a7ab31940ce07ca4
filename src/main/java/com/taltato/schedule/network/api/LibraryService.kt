package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The library (LibraryServiceCreator): a CAS ticket buys the token kept under pref "LibraryToken",
 * sent back in Authorization.
 */
interface LibraryService {
    @GET("api/auth/cas")
    fun login(@Query("ticket") ticket: String): Call<ResponseBody>

    @GET("api/auth/check")
    fun checkLogin(@Header("Authorization") token: String): Call<ResponseBody>

    /** The student's counts: lent now, reservations, overdue, returned. */
    @GET("api/mine/status")
    fun getStatus(@Header("Authorization") token: String): Call<ResponseBody>

    /** The student's loans, those returned included. */
    @GET("api/mine/borrow")
    fun getBorrowRecords(@Header("Authorization") token: String): Call<ResponseBody>
}
