/*
 * Hosts the card screen: UI() renders CardUI with the inherited networkVm and uiVm, and onCreate
 * calls loginVm.My() once the base setup is done.
 */
package com.taltato.schedule.activity.funiction

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.activity.card.main.CardUI
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardActivity : Hilt_CardActivity() {
    @Composable
    override fun UI() {
        CardUI(networkVm, uiVm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, so it also repeats when a configuration change rebuilds the
        // activity.
        loginVm.My()
    }
}
