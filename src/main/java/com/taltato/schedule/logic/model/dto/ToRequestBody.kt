package com.taltato.schedule.logic.model.dto

import com.google.gson.JsonObject
import com.taltato.schedule.network.api.model.request.haile.HaiLeNearPositionRequestDto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The JSON body of the request: the campus by its name (翡翠湖, 宣城), the page and its size. */
fun HaiLeNearPositionRequestDto.toRequestBody(): RequestBody = JsonObject().apply {
    addProperty("campus", campus.description)
    addProperty("page", page)
    addProperty("pageSize", pageSize)
}.toString().toRequestBody("application/json".toMediaType())
