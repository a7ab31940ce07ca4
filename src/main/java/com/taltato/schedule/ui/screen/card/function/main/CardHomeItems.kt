/*
 * Holds the campus card home's list and the suspend functions that load and refresh the card.
 * loadCard reads the platform token from pref "auth" and fetches the card. It writes the amounts
 * to prefs and to GlobalUiStateHolder, then restarts the bill search on the view model. The
 * refresh functions wrap it, or a login, between flag changes that their callers read. The
 * composable list only reads the states it is given and sets the MutableState flags it receives.
 */
package com.taltato.schedule.ui.screen.card.function.main

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.taltato.schedule.R
import com.taltato.schedule.logic.network.repo.HuiXinRepository
import com.taltato.schedule.logic.network.repo.UniAppRepository
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.nav.destination.SearchBillsDestination
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.controller.NavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The card home's list: the balances (today's spending opens today's bills), then the functions,
 * each opening its sheet or page. [refreshState] is true while the card loads.
 */
@Composable
fun cardHomeItems(
    innerPadding: PaddingValues,
    listScaleValue: State<Float>,
    titleScaleValue: State<Float>,
    refreshState: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
    url_hx_pay: String,
    balance: MutableState<String?>,
    settle: MutableState<String?>,
    now: MutableState<String?>,
    showTodayBills: MutableState<Boolean>,
    todayPayState: State<String>,
    navController: NavHostController,
    vm: NetWorkViewModel,
    navigationController: NavigationController,
    code: String?,
    showPay: MutableState<Boolean>,
    url_hx_card: String,
    showLimit: MutableState<Boolean>,
    showSelectDateRange: MutableState<Boolean>
) {
    // Leaves room for the top inset in innerPadding; the spacer at the end does the same for the
    // bottom.
    Spacer(Modifier.height(innerPadding.calculateTopPadding()))
    // The balance block and the functions block scale separately, by titleScaleValue and
    // listScaleValue.
    Column(Modifier.scale(titleScaleValue.value)) {
        DividerTextExpandedWith("校园卡") {
            // A null balance shows as "￥null", and the same holds for the other amounts in this
            // block.
            Text(
                text = "￥${balance.value}",
                modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP, vertical = 8.dp),
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold
            )
            // Shown only while refreshState is true, which refreshCardStates sets around its load.
            if (refreshState.value) Text("加载中", Modifier.padding(horizontal = APP_HORIZONTAL_DP))
            Row {
                // Tapping today's spending sets showTodayBills. The two rows in this Row split the
                // width evenly, with weight 0.5 each.
                TransplantListItem(
                    headlineContent = { Text("￥${todayPayState.value}") },
                    overlineContent = { Text("今日支出") },
                    leadingContent = { Icon(painterResource(R.drawable.receipt_long), null) },
                    modifier = Modifier.weight(0.5f).clickable { showTodayBills.value = true }
                )
                TransplantListItem(
                    headlineContent = { Text("￥${now.value}") },
                    overlineContent = { Text("卡内余额") },
                    leadingContent = { Icon(painterResource(R.drawable.credit_card), null) },
                    modifier = Modifier.weight(0.5f)
                )
            }
            // Like the balance row beside today's spending, this row has no click action.
            TransplantListItem(
                headlineContent = { Text("￥${settle.value}") },
                overlineContent = { Text("待圈存") },
                leadingContent = { Icon(painterResource(R.drawable.monetization_on), null) }
            )
        }
    }
    Column(Modifier.scale(listScaleValue.value)) {
        DividerTextExpandedWith("功能") {
            // Opens the pay code with url_hx_pay, in a coroutine from the given scope.
            TransplantListItem(
                headlineContent = { Text("付款码") },
                leadingContent = { Icon(painterResource(R.drawable.barcode), null) },
                modifier = Modifier.clickable { scope.launch { openPayCode(context, url_hx_pay) } }
            )
            // Like the range and auto top-up rows below, this row only sets its flag to true.
            // Nothing in this file sets it back to false.
            TransplantListItem(
                headlineContent = { Text("缴费与查询") },
                leadingContent = { Icon(painterResource(R.drawable.paid), null) },
                modifier = Modifier.clickable { showPay.value = true }
            )
            TransplantListItem(
                headlineContent = { Text("范围支出") },
                leadingContent = { Icon(painterResource(R.drawable.calendar), null) },
                modifier = Modifier.clickable { showSelectDateRange.value = true }
            )
            // Pushes SearchBillsDestination onto the app's NavigationController, not onto the
            // NavHostController passed in.
            TransplantListItem(
                headlineContent = { Text("账单搜索") },
                leadingContent = { Icon(painterResource(R.drawable.search), null) },
                modifier = Modifier.clickable { navigationController.push(SearchBillsDestination) }
            )
            TransplantListItem(
                headlineContent = { Text("自动充值") },
                leadingContent = { Icon(painterResource(R.drawable.loyalty), null) },
                modifier = Modifier.clickable { showLimit.value = true }
            )
            // A null code is passed as an empty string, here and in the password row.
            TransplantListItem(
                headlineContent = { Text("挂失 解挂") },
                leadingContent = { Icon(painterResource(R.drawable.pie_chart), null) },
                modifier = Modifier.clickable { scope.launch { openCardOperation(context, code ?: "") } }
            )
            TransplantListItem(
                headlineContent = { Text("修改密码") },
                leadingContent = { Icon(painterResource(R.drawable.lock_reset), null) },
                modifier = Modifier.clickable { scope.launch { openSetPassword(context, code ?: "") } }
            )
            // Opens the platform with url_hx_card rather than the pay URL.
            TransplantListItem(
                headlineContent = { Text("慧新易校") },
                leadingContent = { Icon(painterResource(R.drawable.corporate_fare), null) },
                modifier = Modifier.clickable { scope.launch { openHuiXin(context, url_hx_card) } }
            )
            // Last row of the functions block, and it receives the view model.
            RefreshHuiXin(vm)
        }
    }
    Spacer(Modifier.height(innerPadding.calculateBottomPadding()))
}

/**
 * Loads the card and its latest bills with the token under pref "auth", logging in through CAS
 * first when there is none or it has expired; keeps the amounts under "card", "card_now" and
 * "card_settle". False when the platform refuses.
 */
suspend fun loadCard(vm: NetWorkViewModel): Boolean {
    // Any exception from getCard, including one for a missing or expired token, leads to one login
    // and one retry. A missing token is sent as an empty string.
    val card = try {
        HuiXinRepository.getCard(SharedPrefs.prefs.getString("auth", "") ?: "")
    } catch (_: Exception) {
        // A failed login returns false before any pref or global state is touched.
        if (!HuiXinRepository.login()) return false
        // The token is read again because the login may have stored a new one. A second failure
        // also returns false.
        try { HuiXinRepository.getCard(SharedPrefs.prefs.getString("auth", "") ?: "") } catch (_: Exception) { return false }
    }
    // Published for other screens through GlobalUiStateHolder and kept in prefs under the three
    // keys.
    GlobalUiStateHolder.cardValue = card
    SharedPrefs.saveString("card", card.balance)
    SharedPrefs.saveString("card_now", card.now)
    SharedPrefs.saveString("card_settle", card.settle)
    // Empties the bill result first, then starts the search from page 1. The token is re-read from
    // "auth" and prefixed with "bearer ".
    vm.huiXinBillResult.clear()
    vm.searchBills("bearer " + SharedPrefs.prefs.getString("auth", ""), "", 1)
    return true
}

/** The pull to refresh: the card and its bills again. */
suspend fun refreshCardStates(refreshing: MutableState<Boolean>, refreshState: MutableState<Boolean>, vm: NetWorkViewModel) {
    // Both flags go true before the load and false after it, whatever loadCard returns, since its
    // Boolean is not used.
    refreshing.value = true
    refreshState.value = true
    loadCard(vm)
    refreshing.value = false
    refreshState.value = false
}

/** Logs in to the card platform again and reloads the card. */
suspend fun refreshHuiXinCard(vm: NetWorkViewModel, rotate: MutableState<Boolean>) {
    rotate.value = true
    // && short-circuits, so loadCard runs only after a successful login. loadCard itself may log
    // in again if the new token fails.
    val ok = HuiXinRepository.login() && loadCard(vm)
    rotate.value = false
    showToast(if (ok) "登录成功" else "登录失败")
}

/** Logs in to the teaching system's app again. */
suspend fun refreshUniAppState(rotate: MutableState<Boolean>) {
    // Same flag-and-toast pattern as refreshHuiXinCard, but with only the login.
    rotate.value = true
    val ok = UniAppRepository.login()
    rotate.value = false
    showToast(if (ok) "登录成功" else "登录失败")
}
