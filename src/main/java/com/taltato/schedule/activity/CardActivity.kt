package com.taltato.schedule.activity

import androidx.compose.runtime.Composable
import com.taltato.schedule.activity.util.BaseActivity
import com.taltato.schedule.ui.nav.destination.SchoolCardDestination
import com.taltato.schedule.ui.screen.MainHost

/** The campus card's own start, which the card-balance widget opens: the main host on the card screen. */
class CardActivity : BaseActivity() {
    @Composable
    override fun UI() {
        MainHost(networkVm, loginVm, isInit = false, allowed = true, startDestination = SchoolCardDestination)
    }
}
