/*
 * Requests the next page of bills, bumping the page counter and raising the loading flag first.
 */
package com.taltato.schedule.ui.Activity.card.function

import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.SharePrefs

suspend fun loadNextBillsPage(
    vm: LoginSuccessViewModel,
    auth: String,
    page: MutableState<Int>,
    loading: MutableState<Boolean>,
    input: MutableState<String>
) {
    // Stops at the stored total (default 1): page 3 of 3 sends nothing.
    if (page.value < SharePrefs.prefs.getInt("totalsearch", 1)){
        page.value = page.value + 1
        loading.value = true
        vm.searchBills("bearer $auth", input.value, page.value)
    }
}
