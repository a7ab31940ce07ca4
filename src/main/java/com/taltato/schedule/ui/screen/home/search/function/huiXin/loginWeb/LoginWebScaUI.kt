/*
 * Shows the campus-network fee through FeeAccount, then the used flow and the portal's login and
 * logout row. Two LiveData observers turn the view model's answers into the flow text and the
 * button labels. Both are registered on the main thread after the login result is emptied, and
 * both are removed when the screen leaves composition.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.loginWeb

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Observer
import com.taltato.schedule.logic.enumeration.getCampusRegion
import com.taltato.schedule.logic.util.network.state.reEmptyLiveDta
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.screen.home.refreshHuiXinWebInfo
import com.taltato.schedule.ui.screen.home.search.function.huiXin.FeeAccount
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import org.json.JSONObject

/**
 * The campus network: what is left on its account on the card platform (refreshFee), the flow used
 * (vm.infoValue), and the 登录 / 注销 row of the student's campus portal.
 */
@Composable
fun LoginWebScaUI(vm: NetWorkViewModel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val flow = remember { mutableStateOf("加载中") }
    val textLogin = remember { mutableStateOf("登录") }
    val textLogout = remember { mutableStateOf("注销") }
    // The observers are remembered so that the very instance added in the effect is the one
    // removeObserver gets on dispose.
    val onInfo = remember {
        // Only answers containing "success" are parsed. The flow is read from map.data.flow, with
        // "--" when that key is absent; getJSONObject throws if map or data is missing.
        Observer<String?> { s ->
            if (s?.contains("success") == true) flow.value = JSONObject(s).getJSONObject("map").getJSONObject("data").optString("flow", "--")
        }
    }
    val onResult = remember {
        Observer<String?> {
            // The branches are tried in order. An answer with both 登录成功 and 已使用 reaches the logout
            // branch, and null is ignored.
            when {
                it == null -> Unit
                // An answer with 已使用 is a logout's, even with 登录成功 in it
                it.contains("登录成功") && !it.contains("已使用") -> { textLogin.value = "已登录"; textLogout.value = "注销" }
                it.contains("已使用") -> { textLogout.value = "已注销"; textLogin.value = "登录" }
                // Only the exact string "Error" counts as a network error. Any other text is shown
                // as a toast as it stands.
                it == "Error" -> showToast("网络错误")
                else -> showToast(it)
            }
        }
    }
    // Keyed on Unit, so the refreshes and the registration happen once per entry into composition.
    LaunchedEffect(Unit) {
        refreshInfo(vm)
        reEmptyLiveDta(vm.loginWebResult)
        // observeForever must be registered on the main thread, after the answers are emptied
        Handler(Looper.getMainLooper()).post {
            vm.infoValue.observeForever(onInfo)
            vm.loginWebResult.observeForever(onResult)
        }
        refreshHuiXinWebInfo(vm)
    }
    // Removing an observer that was never added does nothing in LiveData, so disposing before the
    // posted registration has run leaves nothing behind.
    DisposableEffect(Unit) {
        onDispose {
            vm.infoValue.removeObserver(onInfo)
            vm.loginWebResult.removeObserver(onResult)
        }
    }
    Column {
        FeeAccount(vm, "校园网", "网费余额") { refreshFee(vm, SharedPrefs.prefs.getString("auth", "") ?: "") }
        TransplantListItem(headlineContent = { Text(flow.value) }, overlineContent = { Text("已用流量") })
        // LoginWebUILoginUi returns a lambda that is called at once with the student's campus
        // region.
        LoginWebUILoginUi(false, scope, context, vm, textLogin, textLogout)(getCampusRegion())
    }
}
