package com.taltato.schedule.network.api

import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * The program's releases on Gitee (GiteeServiceCreator): the latest one, with its notes and files.
 */
interface GiteeService {
    @GET("api/v5/repos/example-dev/schedule/releases/latest")
    fun getLatestRelease(): Call<GiteeReleaseResponse>
}
