package com.taltato.schedule.ui.screen.home.search.function.huiXin.loginWeb

import androidx.compose.runtime.Composable
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.screen.home.search.function.huiXin.FeeAccount
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/** The campus network's account on the card platform (refreshFee): what is left on it. */
@Composable
fun LoginWebScaUI(vm: NetWorkViewModel) =
    FeeAccount(vm, "校园网", "网费余额") { refreshFee(vm, SharedPrefs.prefs.getString("auth", "") ?: "") }
