package com.taltato.schedule.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The AI chat's model server (AiServiceCreator): the answer to a conversation, signed with the user's ApiKey. */
interface AiService {
    @POST("v1/chat/completions")
    fun chat(@Header("Authorization") authorization: String, @Body body: RequestBody): Call<ResponseBody>
}
