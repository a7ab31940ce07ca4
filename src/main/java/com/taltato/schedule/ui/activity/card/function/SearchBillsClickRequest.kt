/*
 * Starts a bill search by setting the clicked and loading flags, posting a reset of the result to
 * "{}" and calling the view model's search with the input and page.
 */
package com.taltato.schedule.ui.Activity.card.function

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

fun searchBillsClickRequest(
    vm: LoginSuccessViewModel,
    auth: String,
    clicked: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    input: MutableState<String>,
    page: MutableState<Int>
) {
    clicked.value = true
    loading.value = true
    // Clear the previous result on the main thread before a new search
    Handler(Looper.getMainLooper()).post {
        vm.searchBillsData.value = "{}"
    }
    // The token is passed with a "bearer " prefix.
    vm.searchBills(
        "bearer " + auth,
        input.value,
        page.value
    )
}
