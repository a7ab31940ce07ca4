/*
 * Renders the card home screen as a pull-to-refresh list whose content comes from cardHomeItems,
 * plus a set of bottom sheets, each shown while its own boolean flag is true. Card fields come
 * from GlobalUiStateHolder.cardValue, with SharedPrefs values as fallbacks, and loadTodayPay sums
 * today's spending from the view model's bill result into a string state. A pull runs
 * refreshCardStates in a coroutine, and the shared refreshing flag drives both the indicator and
 * the shrink animations. The smaller composables below show auto-recharge settings and buttons
 * that run login refreshes, each showing a spinner while its own rotate flag is set.
 */
package com.taltato.schedule.ui.screen.card.function.main

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.parse.roundOffString
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.icon.LoadingIcon
import com.taltato.schedule.ui.utils.components.RefreshIndicator
import com.taltato.schedule.ui.component.text.HazeBottomSheetTopBar
import com.taltato.schedule.ui.screen.card.bill.TodayBills
import com.taltato.schedule.ui.screen.card.function.CardLimit
import com.taltato.schedule.ui.screen.card.function.SelecctDateRange
import com.taltato.schedule.ui.screen.home.search.function.huiXin.electric.EleUI
import com.taltato.schedule.ui.screen.home.search.function.huiXin.loginWeb.LoginWebScaUI
import com.taltato.schedule.ui.screen.home.search.function.huiXin.shower.ShowerUI
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo
import com.taltato.schedule.ui.style.special.HazeBottomSheet
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.model.HuiXinBill
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.util.LogUtil
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.util.LocalNavController

import dev.chrisbanes.haze.HazeState

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Exposes today's total spending as a string state that starts as "--". The producer suspends
 * until the bill result reaches Success or Error, so loading states are skipped. An Error leaves
 * "--" in place, while an exception publishes whatever was summed so far.
 */
@Composable
fun loadTodayPay(vm: NetWorkViewModel) : State<String> = produceState("--"){
    // Accumulates across all records and is read in the catch block, so it must live outside the
    // try.
    var todayPay = 0.0
    try {
        // first returns only the first terminal state, so a later reload of huiXinBillResult does
        // not update this value.
        when(val s = vm.huiXinBillResult.state.first { it is NetworkUiState.Success || it is NetworkUiState.Error }){
            is NetworkUiState.Success -> {
                (s.data as HuiXinBill).records.forEach {
                    val dayTimeStr = it.jndatetimeStr
                    val desc = it.resume
                    // Keeps the text before the first space as the day. If there is no space, the
                    // whole string is kept.
                    val date = dayTimeStr.substringBefore(" ")
                    // amount comes in hundredths; insert the decimal point before the last two digits
                    val money = run {
                        // Works on the digit string, for example 1234 becomes "12" + "." + "34" =
                        // "12.34". A single digit 5 is padded to "005", giving "0.05".
                        var str = it.tranamt.toString()
                        if (str.length==1) str = "00$str"
                        str.substring(0, str.length - 2) + "." + str.substring(str.length - 2)
                    }
                    // Only records dated today count, and any record whose description contains
                    // the recharge keyword is excluded so that top-ups are not added as spending.
                    if (DateTimeManager.date_yyyy_MM_dd == date && !desc.contains("充值")) {
                        todayPay += money.toFloat().toDouble()
                    }
                }
                // Set once, after every record has been summed, then formatted by roundOffString
                // with 2.
                value = todayPay.roundOffString(2)
            }
            else -> {}
        }
    }catch (e:Exception){
        LogUtil.error(e)
        // Partial sums are still shown rather than leaving "--".
        value = todayPay.roundOffString(2)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardHomeScreen(
    innerPadding: PaddingValues,
    vm: NetWorkViewModel,
    navController: NavHostController,
    hazeState: HazeState
) {
    // Drives the pull indicator and both scale animations. It is passed together with refreshState
    // into refreshCardStates, which runs in this composable's scope.
    val refreshing = remember { mutableStateOf(false) }
    val refreshState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
            scope.launch {
                refreshCardStates(refreshing,refreshState,vm)
            }
        })
    val context = LocalContext.current
    val navigationController = LocalNavController.current
    // Each show flag gates one HazeBottomSheet below. The sheet's dismiss callback clears the
    // flag, which removes the sheet from composition.
    val showSelectDateRange = remember { mutableStateOf(false) }
    val showUnuse = remember { mutableStateOf(false) }
    val showLimit = remember { mutableStateOf(false) }
    val showElectric = remember { mutableStateOf(false) }
    val showWeb = remember { mutableStateOf(false) }
    val bookState = rememberModalBottomSheetState(true)
    val commentState = rememberModalBottomSheetState(true)
    val replaceState = rememberModalBottomSheetState(true)
    val showShower = remember { mutableStateOf(false) }
    val showCardInfo = remember { mutableStateOf(false) }
    val showPay = remember { mutableStateOf(false) }
    val showTodayBills = remember { mutableStateOf(false) }

    val showLost = remember { mutableStateOf(false) }
    // Reads the shared card value through derivedStateOf. The LaunchedEffect below keys on the
    // result, so a new card value re-runs the sync.
    val cardState = remember {
        derivedStateOf {
            GlobalUiStateHolder.cardValue
        }
    }
    val todayPayState = loadTodayPay(vm)

    // The initial values use the card when present and otherwise the stored preference, defaulting
    // to "00". The name falls back to personInfo.nameFinally instead.
    val balance = remember { mutableStateOf(cardState.value?.balance ?: SharedPrefs.prefs.getString("card", "00")) }
    val name = remember { mutableStateOf(cardState.value?.name ?: personInfo.nameFinally) }
    val now = remember { mutableStateOf(cardState.value?.now ?: SharedPrefs.prefs.getString("card_now", "00")) }
    val settle = remember { mutableStateOf(cardState.value?.settle ?: SharedPrefs.prefs.getString("card_settle", "00")) }
    // The stored auth value, empty if absent, is appended as a query parameter to both links, so
    // they are built once per composition lifetime.
    val code = remember { SharedPrefs.prefs.getString("auth", "") }
    val url_hx_pay = remember { "http://203.0.113.10/plat/pay?synjones-auth=$code" }
    val url_hx_card = remember { "http://203.0.113.10/plat?synjones-auth=$code" }
    // Copies the same fallbacks again whenever the card value changes, so the mutable copies
    // follow later card updates.
    LaunchedEffect(cardState.value) {
        balance.value = cardState.value?.balance ?: SharedPrefs.prefs.getString("card", "00")
        name.value = cardState.value?.name ?: personInfo.nameFinally
        now.value = cardState.value?.now ?: SharedPrefs.prefs.getString("card_now", "00")
        settle.value = cardState.value?.settle ?: SharedPrefs.prefs.getString("card_settle", "00")
    }

    // The pay menu only flips other flags or opens a link, so its items open the sheets declared
    // after it.
    if (showPay.value)
        HazeBottomSheet(showPay.value, {
            showPay.value = false
        }) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                HazeBottomSheetTopBar(
                    "缴费与查询",
                    topSpacer = false
                )
                CardListItem(
                    headlineContent = { Text("水电缴费") },
                    leadingContent = { Icon(painterResource(R.drawable.currency_yen), contentDescription = "") },
                    modifier = Modifier.clickable {
                        showElectric.value = true
                    })
                CardListItem(
                    headlineContent = { Text("校园网缴费") },
                    leadingContent = { Icon(painterResource(R.drawable.web), contentDescription = "") },
                    modifier = Modifier.clickable {
                        showWeb.value = true
                    })
                CardListItem(
                    headlineContent = { Text("洗浴缴费") },
                    leadingContent = { Icon(painterResource(R.drawable.shower), contentDescription = "") },
                    modifier = Modifier.clickable {
                        showShower.value = true
                    })
                CardListItem(
                    headlineContent = { Text("楼号查询") },
                    leadingContent = { Icon(painterResource(R.drawable.travel_explore), contentDescription = "") },
                    modifier = Modifier.clickable {
                        showToast("前往查询中心")
                    })
                CardListItem(
                    headlineContent = { Text("更多功能") },
                    leadingContent = { Icon(painterResource(R.drawable.more_horiz), contentDescription = "") },
                    modifier = Modifier.clickable {
                        scope.launch {
                            // openHuiXin suspends, so it runs in the remembered scope instead of
                            // the click callback.
                            openHuiXin(context,url_hx_card)
                        }
                    }
                )
                // Bottom gap plus navigation bar inset, so the last item is not hidden under the
                // system bar.
                Spacer(modifier = Modifier.height(APP_HORIZONTAL_DP).navigationBarsPadding())
            }
        }
    if (showElectric.value) HazeBottomSheet(showElectric.value, {
        showElectric.value = false
    }) {
        EleUI(vm,hazeState = hazeState)
    }
    if (showWeb.value) HazeBottomSheet(showWeb.value, {
        showWeb.value = false
    }) {
        LoginWebScaUI(vm)
    }
    if (showShower.value) HazeBottomSheet(showShower.value, {
        showShower.value = false
    }) {
        ShowerUI(vm,hazeState = hazeState)
    }
    if (showCardInfo.value) HazeBottomSheet(showWeb.value, {
        showCardInfo.value = false
    }) {
    }
    if (showSelectDateRange.value) HazeBottomSheet(showSelectDateRange.value, {
        showSelectDateRange.value = false
    }) {
        SelecctDateRange(vm)
    }
    if (showLimit.value) HazeBottomSheet(showLimit.value, { showLimit.value = false }) {
        CardLimit(vm)
    }
    if (showTodayBills.value) HazeBottomSheet(showTodayBills.value, { showTodayBills.value = false }) {
        TodayBills(vm)
    }
    if (showLost.value) HazeBottomSheet(showLost.value, { showLost.value = false }) {
        CardLostScreen(vm)
    }

    // While refreshing, the title eases to 90% and the list to 97% over 200 ms, then both return
    // to full size. The values are consumed inside cardHomeItems.
    val titleScaleValue = animateFloatAsState(
        targetValue = if (refreshing.value) 0.90f else 1f,
        tween(200, easing = LinearOutSlowInEasing),
        label = ""
    )
    val listScaleValue = animateFloatAsState(
        targetValue = if (refreshing.value) 0.97f else 1f,
        tween(200, easing = LinearOutSlowInEasing),
        label = ""
    )
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The whole page is a single lazy item. cardHomeItems receives the state holders so its
        // rows can open sheets and read the card values.
        LazyColumn {
            item {
                cardHomeItems(
                    innerPadding,
                    listScaleValue,
                    titleScaleValue,
                    refreshState,
                    scope,
                    context,
                    url_hx_pay,
                    balance,
                    settle,
                    now,
                    showTodayBills,
                    todayPayState,
                    navController,
                    vm,
                    navigationController,
                    code,
                    showPay,
                    url_hx_card,
                    showLimit,
                    showSelectDateRange
                )
            }
        }
        // Uses the same pullRefreshState and refreshing flag as the Box, and is offset by
        // innerPadding so it appears below the top bar.
        RefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter).padding(innerPadding),
            refreshing = refreshing.value,
            state = pullRefreshState
        )
    }
}

/**
 * Shows the auto-recharge threshold and amount side by side, each taking half the row width.
 */
@Composable
fun limitRow(){
    val cardState = remember { derivedStateOf { GlobalUiStateHolder.cardValue } }
    // Keyed on the card value, so both fields are recreated with fresh numbers when the card
    // changes. They show 0 when there is no card.
    val limit = remember(cardState.value) { mutableStateOf(cardState.value?.autoTransLimit ?: 0) }
    val amt = remember(cardState.value) { mutableStateOf(cardState.value?.autoTransAmt ?: 0) }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TransplantListItem(
            headlineContent = { Text("￥${limit.value}") },
            overlineContent = { Text("自动充值额度") },
            leadingContent = {
                Icon(painterResource(R.drawable.loyalty), contentDescription = "")
            },
            modifier = Modifier
                .weight(0.5f)
                .clickable {}
        )
        TransplantListItem(
            headlineContent = { Text("￥${amt.value}") },
            overlineContent = { Text("自动充值金额") },
            leadingContent = {
                Icon(painterResource(R.drawable.monetization_on), contentDescription = "")
            },
            modifier = Modifier
                .weight(0.5f)
                .clickable {

                }
        )
    }
}

/**
 * Sheet content for reporting a lost card. The transparent container lets the haze sheet
 * background show through behind the top bar.
 */
@Composable
fun CardLostScreen(vm: NetWorkViewModel){
    Scaffold (
        containerColor = Color.Transparent,
        topBar = {
            HazeBottomSheetTopBar("校园卡挂失")
        }
    ){ innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
        }
    }
}

/**
 * A list row that starts refreshHuiXinCard on tap. The trailing icon becomes LoadingIcon while
 * rotate is true, and the same flag is passed to that call along with vm. showOnCas only selects
 * the longer label.
 */
@Composable
fun RefreshHuiXin(vm: NetWorkViewModel,showOnCas:Boolean = false){
    val scope = rememberCoroutineScope()
    val rotate = remember { mutableStateOf(false) }
    TransplantListItem(
        headlineContent = { Text(if (!showOnCas) "刷新登录状态" else "一键刷新登陆状态(慧新易校)")   },
        trailingContent = {
            if (rotate.value) {
                LoadingIcon()
            } else {
                Icon(painterResource(R.drawable.rotate_right), contentDescription = "")
            }
        },
        modifier = Modifier.clickable {
            scope.launch {
                refreshHuiXinCard(vm,rotate)
            }
        }
    )
}

/**
 * Same pattern as RefreshHuiXin, but it calls refreshUniAppState, which receives only the rotate
 * flag.
 */
@Composable
fun RefreshUniApp(showOnCas: Boolean = false){
    val scope = rememberCoroutineScope()
    val rotate = remember { mutableStateOf(false) }
    TransplantListItem(
        headlineContent = { Text(if (!showOnCas) "刷新登录状态" else "一键刷新登陆状态(合工大教务)")   },
        trailingContent = {
            if (rotate.value) {
                LoadingIcon()
            } else {
                Icon(painterResource(R.drawable.rotate_right), contentDescription = "")
            }
        },
        modifier = Modifier.clickable {
            // The scope is tied to this composable, so the launched refresh is cancelled if the
            // row leaves composition.
            scope.launch {
                refreshUniAppState(rotate)
            }
        }
    )
}
