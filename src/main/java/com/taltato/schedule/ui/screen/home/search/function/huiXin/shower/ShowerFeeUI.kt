package com.taltato.schedule.ui.screen.home.search.function.huiXin.shower

import androidx.compose.runtime.Composable
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType
import com.taltato.schedule.ui.screen.home.search.function.huiXin.FeeAccount
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import dev.chrisbanes.haze.HazeState

/** The shower account on the card platform: what is left on it. */
@Composable
fun ShowerUI(vm: NetWorkViewModel, hazeState: HazeState) =
    FeeAccount(vm, "洗浴", "洗浴余额") { vm.getFee("bearer " + SharedPrefs.prefs.getString("auth", ""), HuiXinFeeType.SHOWER_XUANCHENG) }
