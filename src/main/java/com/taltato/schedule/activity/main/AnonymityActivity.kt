package com.taltato.schedule.activity.main

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.activity.nologin.NoLoginUI

class AnonymityActivity : BaseActivity() {
    @Composable
    override fun UI() {
        // Receives all three base view models, while the other screens take only a subset.
        NoLoginUI(
            networkVm = networkVm,
            loginVm = loginVm,
            uiViewModel = uiVm
        )
    }
}
