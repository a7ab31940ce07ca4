/*
 * Starts a dormitory lookup: it clears the view model's result data to an empty JSON object,
 * raises the clicked and loading flags, stores the query in SharePrefs and asks the view model to
 * search.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.SharePrefs

class SearchDormitoryAction(
    private val model: LoginSuccessViewModel,
    private val clicked: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val code: MutableState<String>,
    private val buildingsNumber: MutableState<String>,
    private val ns: MutableState<String>,
    private val roomNumber: MutableState<String>
) {
    suspend operator fun invoke() {

        val handler = Handler(Looper.getMainLooper())
        // The reset is posted to the main looper, so it may run after the lines below rather than
        // before them.
        handler.post {
            model.xuanquData.value = "{}"
        }
        clicked.value = true
        loading.value = true
        SharePrefs.Save("Room", code.value)
        // The key is a plain concatenation, e.g. "3" + "N" + "205" gives "3N205"; the same string
        // goes to SearchXuanqu.
        SharePrefs.Save("XUANQUroom", buildingsNumber.value + ns.value + roomNumber.value)
        model.SearchXuanqu(buildingsNumber.value + ns.value + roomNumber.value)
    }
}
