/*
 * Waits for fetchCalendarData, then registers forever-observers on the view model's LiveData on
 * the main thread. These form a chain: a student id is saved and triggers loadStudentId; a bizType
 * response drives the lesson-id requests; lesson ids become a JSON body for getDatum; a datum
 * result starts loadDatum. The Boolean returned is whether Handler.post queued the registration.
 */
package com.taltato.schedule.ui.activity.home.calendar.jxglstu

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.taltato.schedule.logic.utils.data.JxglstuParseUtils
import com.taltato.schedule.logic.utils.data.SharePrefs
import com.taltato.schedule.ui.utils.components.showToast
import com.taltato.schedule.viewmodel.NetWorkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

// Observer bindings registered after the initial data fetch; holds references so a callback can remove other observers
suspend fun CoroutineScope.observeCalendar(
    model: NetWorkViewModel,
    cookie: String?,
    nextBoolean: Boolean,
    state: MutableIntState,
    loadingState: MutableState<Boolean>
): Boolean {
    // The observers are declared lateinit first so each lambda can reference the others, as
    // lessonIdsObserver does when it detaches two of them.
    lateinit var lessonIdsNextObserver: Observer<List<Number>?>
    lateinit var studentIdObserver: Observer<Int>
    lateinit var bizTypeObserver: Observer<String?>
    lateinit var lessonIdsObserver: Observer<List<Int>>
    lateinit var dataObserver: Observer<String?>

    // A zero student id is ignored. A nonzero id is saved under "studentId", and loadStudentId
    // runs in a fresh standalone scope rather than the receiver scope.
    studentIdObserver = Observer { studentId ->
        if (studentId != 0) {
            SharePrefs.saveString("studentId", studentId.toString())
            CoroutineScope(Job()).launch {
                loadStudentId(model, cookie)
            }
        }
    }
    bizTypeObserver = Observer { bizTypeResponse ->
        bindLessonIds(model, cookie, nextBoolean, bizTypeResponse)
    }
    lessonIdsObserver = Observer { lessonIds ->
        if (lessonIds.toString() != "") {
            // Each id is converted to Int, and the body is {lessonIds: [...], studentId,
            // weekIndex: ""}. cookie!! throws if cookie is null.
            val array = JsonArray().apply {
                lessonIds?.forEach { lessonId ->
                    add(JsonPrimitive(lessonId.toInt()))
                }
            }
            val jsonObject = JsonObject().apply {
                add("lessonIds", array)
                addProperty("studentId", model.studentId.value)
                addProperty("weekIndex", "")
            }
            model.getDatum(cookie!!, jsonObject)
            // After the datum request, the student and bizType observers are detached so later
            // emissions don't restart the lesson-id chain. This observer stays registered and is
            // handed to loadDatum.
            model.bizTypeIdResponse.removeObserver(bizTypeObserver)
            model.studentId.removeObserver(studentIdObserver)
        }
    }
    // Builds the same body for getDatumNext but detaches nothing.
    lessonIdsNextObserver = Observer { lessonIds ->
        if (lessonIds.toString() != "") {
            val array = JsonArray().apply {
                lessonIds?.forEach { lessonId ->
                    add(JsonPrimitive(lessonId.toInt()))
                }
            }
            val jsonObject = JsonObject().apply {
                add("lessonIds", array)
                addProperty("studentId", model.studentId.value)
                addProperty("weekIndex", "")
            }
            model.getDatumNext(cookie!!, jsonObject)
        }
    }
    // Null results are ignored. A payload containing "result" starts loadDatum in a separate scope
    // with the counter and loading state; any other payload shows a toast saying the data is empty
    // and suggesting a refresh.
    dataObserver = Observer { result ->
        if (result != null) {
            if (result.contains("result")) {
                CoroutineScope(Job()).launch {
                    loadDatum(
                        vm = model,
                        lessonIdObserver = lessonIdsObserver,
                        counter = state,
                        loading = loadingState
                    )
                }
            } else {
                showToast("数据为空,尝试刷新")
            }
        }
    }

    // Awaiting immediately makes this a sequential call, so no observer is registered before the
    // fetch finishes.
    val dashboardDeferred = async {
        fetchCalendarData(model, cookie)
    }
    dashboardDeferred.await()
    // observeForever must run on the main thread, so the registration is posted to the main
    // looper.
    return Handler(Looper.getMainLooper()).post {
        model.studentId.observeForever(studentIdObserver)
        model.bizTypeIdResponse.observeForever(bizTypeObserver)
        model.lessonIds.observeForever(lessonIdsObserver)
        model.datumData.observeForever(dataObserver)

        if (nextBoolean) {
            model.lessonIdsNext.observeForever(lessonIdsNextObserver)
        }
    }
}

/**
 * A null response does nothing. The bizType id from the no-argument
 * JxglstuParseUtils.getBizTypeId() is preferred, with parsing the response as the fallback. Lesson
 * ids are then requested with the current student id, and the next set is also requested when
 * nextBoolean is set.
 */
private fun bindLessonIds(
    model: NetWorkViewModel,
    cookie: String?,
    nextBoolean: Boolean,
    bizTypeResponse: String?
) {
    val bizTypeId = bizTypeResponse?.let {
        JxglstuParseUtils.getBizTypeId() ?: JxglstuParseUtils.getBizTypeId(it)
    }
    bizTypeId?.let {
        model.getLessonIds(cookie!!, it, model.studentId.value.toString())
        if (nextBoolean) {
            model.getLessonIdsNext(cookie, it, model.studentId.value.toString())
        }
    }
}
