package com.taltato.schedule.network.api.model.response.json.teacher

import com.google.gson.annotations.SerializedName

/** The teacher search's answer: how many teachers match, and them. */
data class TeacherResponse(val total: Int, val data: List<TeacherData>)

/** One teacher: name, department, post, whether master's/doctoral tutor (or blank), home page. */
data class TeacherData(
    @SerializedName("name") val teacherDataName: String,
    val department: String,
    val job: String,
    val tutor: String,
    val doctorTutor: String,
    val url: String,
)
