package com.taltato.schedule.network.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The teaching system's student pages (JxglstuJSONServiceCreator: redirects are not followed).
 */
interface JxglstuService {
    /** Answers 302 to for-std/course-table/info/{studentId}. */
    @GET("for-std/course-table")
    fun getStudentId(@Header("Cookie") cookie: String): Call<ResponseBody>

    /** The timetable page, naming its bizTypeId. */
    @GET("for-std/course-table/info/{studentId}")
    fun getBizTypeId(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int): Call<ResponseBody>

    /** The term's lesson ids and the term itself. */
    @GET("for-std/course-table/get-data")
    fun getLessonIds(
        @Header("Cookie") cookie: String,
        @Query("bizTypeId") bizTypeId: Int,
        @Query("semesterId") semesterId: Int,
        @Query("dataId") studentId: Int
    ): Call<ResponseBody>

    /** Lessons and their schedules for {"lessonIds", "studentId", "weekIndex"}. */
    @POST("ws/schedule-table/datum")
    fun getDatum(@Header("Cookie") cookie: String, @Body body: JsonObject): Call<ResponseBody>

    @GET("for-std/student-info/info/{studentId}")
    fun getInfo(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int): Call<ResponseBody>

    @GET("for-std/student-info/photo/{studentId}")
    fun getPhoto(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int): Call<ResponseBody>

    /** The grade sheet: each term's grades as a table under the term's name. */
    @GET("for-std/grade/sheet/info/{studentId}")
    fun getGrade(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int): Call<ResponseBody>

    /** The exam arrangement: one table row an exam (course, time, place, type). */
    @GET("for-std/exam-arrange/info/{studentId}")
    fun getExam(@Header("Cookie") cookie: String, @Path("studentId") studentId: String): Call<ResponseBody>

    /** The lessons of [semester] whose course code, course name and class hold the words given (blank: any). */
    @GET("for-std/lesson-search/semester/{semester}/search/{studentId}")
    fun searchLessons(
        @Header("Cookie") cookie: String,
        @Path("semester") semester: Int,
        @Path("studentId") studentId: Int,
        @Query("courseCodeLike") courseCode: String?,
        @Query("courseNameZhLike") courseName: String?,
        @Query("adminclassNameLike") className: String?
    ): Call<ResponseBody>

    /** The student's lessons of [semester], in the lesson search's form. */
    @GET("for-std/course-table/semester/{semester}/print-data/{studentId}")
    fun getTermLessons(@Header("Cookie") cookie: String, @Path("semester") semester: Int, @Path("studentId") studentId: Int): Call<ResponseBody>

    /** The change-of-major batches: a table row a batch (title, id, application and admission dates). */
    @GET("for-std/change-major-apply/index/{studentId}")
    fun getTransferBatches(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int): Call<ResponseBody>

    /** The majors open in the batch [batchId], `{"data": [major, ...]}`. */
    @GET("for-std/change-major-apply/get-majors/{studentId}/{batchId}")
    fun getTransferMajors(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int, @Path("batchId") batchId: String): Call<ResponseBody>

    /** The student's applications in the batch [batchId], `{"data": [{changeMajorSubmit, applyStatus}, ...]}`. */
    @GET("for-std/change-major-apply/my-apply/{studentId}/{batchId}")
    fun getMyApply(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int, @Path("batchId") batchId: String): Call<ResponseBody>

    /** The student's standing in the batch's application: grades with their ranks, exam and interview. */
    @GET("for-std/change-major-apply/my-apply-info/{studentId}/{batchId}")
    fun getMyApplyInfo(@Header("Cookie") cookie: String, @Path("studentId") studentId: String, @Path("batchId") batchId: Int): Call<ResponseBody>

    /** The application form of the major [id]; its answer sets the form's cookie. */
    @GET("for-std/change-major-apply/apply")
    fun getFormCookie(
        @Header("Cookie") cookie: String,
        @Header("Referer") referer: String,
        @Query("id") id: String,
        @Query("batchId") batchId: String,
        @Query("studentId") studentId: String
    ): Call<ResponseBody>

    /** Withdraws the application to the major [id] of the batch (the form's cookie sent with the session's). */
    @retrofit2.http.FormUrlEncoded
    @POST("for-std/change-major-apply/cancel")
    fun cancelTransfer(
        @Header("Cookie") cookie: String,
        @retrofit2.http.Field("batchId") batchId: String,
        @retrofit2.http.Field("studentId") sId: String,
        @retrofit2.http.Field("id") id: String,
        @Header("Referer") referer: String
    ): Call<ResponseBody>

    /** The course-selection turns open to the student. */
    @GET("for-std/course-select/turns/{studentId}")
    fun getSelectCourse(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int, @Query("bizTypeId") bizTypeId: Int): Call<ResponseBody>

    /** The lessons of the turn [turnId]. */
    @GET("for-std/course-select/turns/{turnId}/lessons")
    fun getSelectCourseInfo(@Path("turnId") turnId: Int, @Header("Cookie") cookie: String): Call<ResponseBody>

    /** Asks to add (or drop) a lesson; answers the request id that [postSelect] then posts. */
    @retrofit2.http.FormUrlEncoded
    @POST("ws/for-student/course-select/{type}-request")
    fun getRequestID(
        @Header("Cookie") cookie: String,
        @Path("type") type: String,
        @retrofit2.http.Field("studentAssoc") studentId: Int,
        @retrofit2.http.Field("courseSelectTurnAssoc") turnId: Int,
        @retrofit2.http.Field("lessonAssoc") lessonId: Int,
        @retrofit2.http.Field("courseAssoc") courseId: Int
    ): Call<ResponseBody>

    /** The result of the request [requestId]: `{"success", "errorMessage": {"textZh"}}`. */
    @retrofit2.http.FormUrlEncoded
    @POST("ws/for-student/course-select/add-drop-response")
    fun postSelect(@Header("Cookie") cookie: String, @retrofit2.http.Field("studentId") studentId: Int, @retrofit2.http.Field("requestId") requestId: String): Call<ResponseBody>

    /** The lessons the student [studentId] has chosen in the turn [turnId]. */
    @GET("for-std/course-select/turns/{turnId}/selected-lessons/{studentId}")
    fun getSelectedCourse(@Path("studentId") studentId: String, @Path("turnId") turnId: String, @Header("Cookie") cookie: String): Call<ResponseBody>

    /** The term's chosen lessons and programme courses, each with how it stands against the programme. */
    @GET("for-std/program-confirmation/{studentId}")
    fun getSelectCourseConfirmation(@Header("Cookie") cookie: String, @Path("studentId") studentId: Int, @Query("semesterId") semester: Int): Call<ResponseBody>
}
