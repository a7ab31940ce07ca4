/*
 * Hosts the main navigation graph starting at the home destination. Unless the web VPN flag is
 * set, each creation also calls jxglstuLogin on the network view model from an IO coroutine,
 * passing a stored redirect value.
 */
package com.taltato.schedule.activity.screen

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.taltato.schedule.activity.util.BaseActivity
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.nav.destination.HomeDestination
import com.taltato.schedule.ui.screen.MainHost
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("为KMP适配计划的开始做铺垫，即将被合入至SharedNav统一管理")
class SuccessActivity : BaseActivity() {
    @Composable
    override fun UI() {
        MainHost(networkVm,loginVm,isInit = false, allowed = true, startDestination = HomeDestination())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs in every onCreate, so a recreated activity repeats the login.
        if(!GlobalUiStateHolder.webVpn){
            lifecycleScope.launch(Dispatchers.IO){
                // The empty default covers an absent key, so the !! does not throw in that case.
                val redirect= SharedPrefs.prefs.getString("redirect","")!!
                networkVm.jxglstuLogin(redirect)
            }
        }
    }
}
