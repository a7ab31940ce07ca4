/*
 * Starts concurrent loads of lesson ids, user info and the photo through the view model for a
 * signed-in student.
 */
package com.taltato.schedule.ui.Activity.success.calendar.login

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.SharePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Each async job runs on its own and none is awaited, so this returns at once; a null grade skips
 * the lesson fetches, and result is passed as text.
 */
fun CoroutineScope.loadStudentData(nextBoolean: Boolean,grade: String?, model: LoginSuccessViewModel, cookie: String?,result:Int) {
    async {
        grade?.let { model.getLessonIds(cookie!!, it,result.toString()) }
    }
    if (nextBoolean) {
        async {
            grade?.let { model.getLessonIdsNext(cookie!!, it,result.toString() )

            }
        }

    }
    async {
        model.getInfo(
            cookie!!
        )
    }
    // Fetch the photo only when none is stored yet
    if (SharePrefs.prefs.getString("photo","")==null||SharePrefs.prefs.getString("photo","")==""){
        async {
            if (cookie != null) {
                model.getPhoto(cookie)
            }
        }
    }
}
