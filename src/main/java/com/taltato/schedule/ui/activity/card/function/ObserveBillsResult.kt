package com.taltato.schedule.ui.Activity.card.function

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

// LiveData observers must be registered on the main thread
fun observeBillsResult(
    vm: LoginSuccessViewModel,
    loading: MutableState<Boolean>,
    onResult: (LoginSuccessViewModel) -> Unit
) = Handler(Looper.getMainLooper()).post {
    vm.searchBillsData.observeForever {
        // Any emission, for any page, clears the loading flag before the callback runs.
        loading.value = false
        onResult(vm)
    }
}
