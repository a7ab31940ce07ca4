package com.taltato.schedule.activity.main

import androidx.compose.runtime.Composable
import com.taltato.schedule.activity.util.BaseActivity
import com.taltato.schedule.ui.nav.destination.HomeDestination
import com.taltato.schedule.ui.screen.MainHost

class AnonymityActivity : BaseActivity() {
    @Composable
    override fun UI() {
        // Guest mode: the main host not allowed through, so the home shows MainScreen(isLogin = false)
        MainHost(networkVm, loginVm, isInit = false, allowed = false, startDestination = HomeDestination())
    }
}
