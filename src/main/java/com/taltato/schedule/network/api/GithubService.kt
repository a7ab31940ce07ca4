package com.taltato.schedule.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The program's repository on GitHub (GithubServiceCreator): its issues, open and closed, a page at a time. */
interface GithubService {
    @GET("repos/example-dev/schedule/issues")
    fun getIssues(@Query("page") page: Int, @Query("state") state: String = "all"): Call<ResponseBody>
}
