/*
 * Builds the tuition-fee feature: a list entry that opens the fee destination, a screen with a
 * collapsing, blurred top bar, and the fee body itself. FeeScreen wraps PayUI in one scrolling
 * column that is both the haze blur source and a layer backdrop, so the top bar can blur the
 * content beneath it and the bar's action can export that backdrop. PayUI collects the view
 * model's fee response, asks for fresh data once on entry, and copies each successful result into
 * local state that feeds the summary card. Below the card it lists fixed payment-channel entries.
 */
package com.taltato.schedule.ui.screen.home.search.function.one.pay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CurrencyYuan
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltato.schedule.logic.util.sys.openWeb
import com.taltato.schedule.logic.util.sys.exportAsBitmap
import com.taltato.schedule.network.api.model.response.json.one.OneFeeData
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.container.HorizontalRoundedCornerColumn
import com.taltato.schedule.ui.component.container.LoadingLargeCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.component.text.HtmlText
import com.taltato.schedule.ui.component.text.TipText
import com.taltato.schedule.ui.nav.destination.FeeDestination
import com.taltato.schedule.ui.style.special.HazeBottomSheet
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.common.ui.style.padding.InnerPaddingHeight
import com.talvevo.navigation.util.localNavController
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

@Composable
fun Pay(){
    // The navigation controller comes from a composition local, so this item only works inside a
    // tree that provides one; a click pushes FeeDestination onto it.
    val navController = localNavController.current
    TransplantListItem(
        headlineContent = { Text(text = "学费") },
        leadingContent = { Icon(Icons.Filled.CurrencyYuan, null) },
        modifier = Modifier.clickable { navController.push(FeeDestination) }
    )
}
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeeScreen(
    vm: NetWorkViewModel
) {
    val context = LocalContext.current
    val hazeState = rememberHazeBlur()
    // With enterAlways, the bar collapses while the user scrolls up and comes back as soon as they
    // scroll down. This only works because its nestedScrollConnection is attached to the Scaffold
    // modifier below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val backDrop = rememberLayerBackdrop()
    // The top-bar action calls exportAsBitmap on the backdrop registered by the content column,
    // passing 800 and the context, and hands the resulting bitmap to openWeb.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { MediumTopAppBar(
            title = { Text(text = "欠费清单") },
            modifier = Modifier.topBarBlur(hazeState = hazeState),
            navigationIcon = {
                TopBarNavigationIcon()
            }, actions = {
                IconButton(onClick = { backDrop.exportAsBitmap(800,context) { bitmap -> openWeb(context, bitmap!!) } }) {
                    Icon(Icons.Filled.Language, null)
                }
            },
            colors = topBarTransplantColor(), scrollBehavior = scrollBehavior

        ) },
        content = { innerPadding ->
            Column(
                modifier = Modifier.backDropSource(backDrop).hazeSource(hazeState)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Spacing from innerPadding is added as items inside the scrolling column rather
                // than as a modifier, so the body can still scroll under the translucent top bar.
                InnerPaddingHeight(innerPadding, true)
                PayUI(vm, hazeState)
                InnerPaddingHeight(innerPadding, false)
            }
        }
    )
}
@Composable
fun PayUI(vm: NetWorkViewModel, hazeState: HazeState) {
    // collectAsState recomposes this function each time the fee response state changes.
    val uiState by vm.payFeeResponse.state.collectAsState()
    val successLoad = uiState is NetworkUiState.Success
    // Placeholder values let the summary text render before the first success. Because this is
    // remembered, the last successful data survives recompositions while a newer request is
    // pending.
    var data by remember {
        mutableStateOf(OneFeeData("0.00", "0.00", "0.00", "0.00", "0.00"))
    }
    var showSheet by remember { mutableStateOf(false) }
    // The bottom sheet is composed only while showSheet is true. Dismissing it sets the flag back
    // to false, which removes it from composition.
    if(showSheet) {
        HazeBottomSheet(
            showBottomSheet = showSheet,
            onDismissRequest = { showSheet = false },
            content = {
                TipText(
                    text = "近期，不少使用一码通的同学反映学费缴费页面无法正常打开。我们已向多个部门反馈相关情况并得到明确回复：目前问题正由多个部门协同解决，但短期内仍无法完全修复。此外，由于校园网和信息中心尚在维护中，线上缴费功能可能受到影响。建议需要缴费的同学暂时等待系统恢复后再进行操作，若确有紧急需求，可通过合法途径使用其他账号协助缴费。"
                )
            }
        )
    }
    // Clears the previous response and requests the fee data again
    val refreshNetWork :suspend() -> Unit = remember (
        key1 = vm
    ) {
        {
            vm.payFeeResponse.clear()
            vm.getPay()
        }
    }
    // Re-runs on every new uiState. The cast relies on the successLoad check just above it, since
    // the generic argument is not checked at runtime.
    LaunchedEffect(key1 = uiState, ) {
        if (successLoad)
            data = (uiState as NetworkUiState.Success<OneFeeData>).data
    }
    // The Unit key makes the request run once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit ) { refreshNetWork() }
    // Until a success arrives, the card shows "￥0.0" with its loading flag set. A success whose
    // total is "12.50" shows "￥12.50" and clears the loading state.
    DividerTextExpandedWith("欠缴费用", false) {
        LoadingLargeCard(
            title = "￥" + if (successLoad) data.total else "0.0",
            loading = !successLoad,
            false
        ) {
            // The breakdown fades and expands in only on success. When a later refresh drops the
            // state out of Success, it collapses again.
            AnimatedVisibility(
                visible = successLoad,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Column {
                    // The sentence is filled from the sum, charges and count fields of the
                    // remembered data. Before the first success it therefore shows the "0.00"
                    // placeholders, although it stays hidden at that point.
                    Text(
                        modifier = Modifier.padding(16.dp,8.dp),
                        text = "本学期共缴费${data.sum},欠费${data.charges},已缴费${data.count}。",
                        fontWeight = FontWeight.W600,
                        fontSize = 20.sp,
                        lineHeight = 32.sp
                    )
                }
            }
        }
    }
    DividerTextExpandedWith("缴费方式") {
        // Copies the current text style with weight W600 and size 18sp, so every item text inside
        // inherits it unless it sets its own.
        ProvideTextStyle(value = LocalTextStyle.current.copy(
            fontWeight = FontWeight.W600,
            fontSize = 18.sp
        )) {
            // Groups the payment channels into one full-width rounded container.
            HorizontalRoundedCornerColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                CardListItem(
                    onClick = {  },
                    text = { Text(text = "一卡通账户充值") },
                    secondaryText = { Text(text = "支付宝线上共享账号:13800000000", maxLines = 4) }
                )
                // HtmlText is used here so the strong tag in the hint renders as emphasis instead
                // of showing as literal markup.
                CardListItem(
                    onClick = {  },
                    text = { Text(text = "学生宿舍水卡") },
                    secondaryText = { HtmlText(text = "共享宿园, 请在 <strong>\"校园学生宿舍\"</strong> 水卡子模块下缴费，不用理学园的账户") }
                )
                CardListItem(
                    onClick = {  },
                    text = { Text(text = "教材销售") },
                    secondaryText = { Text(text = "详询教材中心") }
                )
                CardListItem(
                    onClick = {  },
                    text = { Text(text = "物理实验中心") },
                    secondaryText = { Text(text = "详询物理实验中心") }
                )
                CardListItem(
                    onClick = {  },
                    text = { Text(text = "各学院") },
                    secondaryText = { Text(text = "详询各院办") }
                )
            }

        }

    }

}
