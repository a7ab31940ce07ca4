/*
 * The change-of-major screens: a list of batches, and a batch's majors headed by the student's own
 * applications, which can be cancelled after confirmation. Each screen loads from NetWorkViewModel
 * on entry through a refresh lambda that needs the jxglstu cookie and does nothing without it. The
 * detail screen keeps four pieces of remembered state, shared with MyApplyItemContent and
 * MyApplyCardContent: the selected application index, whether its card is open, whether the cancel
 * dialog shows, and that application's major data. Cancelling first fetches a form cookie, then
 * posts the cancel with both cookies and reloads.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.network.repo.hfut.cancelTransferState
import com.taltato.schedule.logic.util.network.state.StateHolder
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorData
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.TransferMajorDetailDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController
import kotlinx.coroutines.launch

/**
 * Internal, so other files of this module can reuse the title and icon.
 */
@Composable
internal fun TransferTitle() = ScrollText(stringResource(R.string.navigation_label_transfer_major))

@Composable
internal fun TransferTrailingContent() = Icon(painterResource(R.drawable.compare_arrows), null)

/**
 * Private copy of the cookie read: null unless jxglstuCookie holds Success.
 */
private fun NetWorkViewModel.cookie() = (jxglstuCookie.state.value as? NetworkUiState.Success)?.data

/** The change-of-major batches, each with its application days and admission day; a tap opens its majors. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferScreen(vm: NetWorkViewModel) {
    val state by vm.transferBatchesResponse.state.collectAsState()
    val navController = LocalNavController.current
    // Without a cookie no request is made, and the shown state stays as it was.
    val refresh: suspend () -> Unit = { vm.cookie()?.let { vm.getTransferBatches(it) } }
    // Keyed on Unit, so the batches load once per entry to the screen.
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = {
        TopAppBar(title = { TransferTitle() }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无数据", Modifier.padding(innerPadding)) }) {
            LazyColumn(contentPadding = innerPadding) {
                // Any state other than Success gives an empty list here instead of failing the
                // cast.
                items((state as? NetworkUiState.Success)?.data ?: emptyList()) { batch ->
                    CardListItem(
                        headline = { Text(batch.title) },
                        supportingText = { Text("申请 ${batch.applicationDate}\n录取 ${batch.admissionDate}") },
                        actions = Modifier.clickable { navController.push(TransferMajorDetailDestination(batch.title, batch.batchId, false)) }
                    )
                }
            }
        }
    }
}

/**
 * A batch's majors: each with its department, applicants over places planned, conditions and
 * contact; with [isHidden] the conditions and contact are left out. Above them the student's own
 * applications in the batch (MyApplyItemContent): a tap shows its status and standing
 * (MyApplyCardContent), 取消申请 withdraws it once confirmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferDetailScreen(isHidden: Boolean, batchId: String, name: String, netWorkViewModel: NetWorkViewModel) {
    val state by netWorkViewModel.transferMajorsResponse.state.collectAsState()
    val myApply by netWorkViewModel.myApplyData.state.collectAsState()
    // Kept as a State object rather than delegated, because MyApplyCardContent takes the State
    // itself.
    val myApplyInfo = netWorkViewModel.myApplyInfoData.state.collectAsState()
    val refresh: suspend () -> Unit = {
        netWorkViewModel.cookie()?.let {
            // The requests run one after another in this coroutine: majors first, then the
            // student's applications, then the application details.
            netWorkViewModel.getTransferMajors(it, batchId)
            netWorkViewModel.getMyApply(it, batchId)
            // The details need the student id, so they are skipped while studentId has not loaded.
            netWorkViewModel.sId()?.let { id -> myApplyRefresh(netWorkViewModel, id.toString(), batchId.toInt()) }
        }
    }
    // Keyed on batchId, so opening another batch reloads all three answers.
    LaunchedEffect(batchId) { refresh() }
    val applies = (myApply as? NetworkUiState.Success)?.data ?: emptyList()
    // Index into applies of the selected application; it is reset to 0 after a cancel, so it does
    // not point past the shortened list.
    val idx = remember { mutableIntStateOf(0) }
    val showApply = remember { mutableStateOf(false) }
    val displayWarningDialog = remember { mutableStateOf(false) }
    val dataState = remember { mutableStateOf<JxglstuTransferMajorData?>(null) }
    // Recomputed when the list or the selection changes; an empty list gives null, which RankText
    // then shows as 共0人.
    LaunchedEffect(applies, idx.intValue) { dataState.value = if (applies.isEmpty()) null else applies.getMyTransfer(idx.intValue) }
    val scope = rememberCoroutineScope()
    // On confirm the dialog closes and the application id is read before the coroutine starts. The
    // coroutine then cancels, resets the selection to 0 and refreshes, in that order, so the
    // applications and ranks reload after the withdrawal.
    if (displayWarningDialog.value) AlertDialog(
        onDismissRequest = { displayWarningDialog.value = false },
        title = { Text("取消申请") },
        text = { Text("取消对 ${applies.getMyTransfer(idx.intValue).major.nameZh} 的申请？") },
        confirmButton = {
            TextButton(onClick = {
                displayWarningDialog.value = false
                val id = applies.getMyTransfer(idx.intValue).id.toString()
                scope.launch { netWorkViewModel.cancelApply(batchId, id); idx.intValue = 0; refresh() }
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = { displayWarningDialog.value = false }) { Text("返回") } }
    )
    Scaffold(topBar = {
        TopAppBar(title = { ScrollText(name) }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无数据", Modifier.padding(innerPadding)) }) {
            LazyColumn(contentPadding = innerPadding) {
                // Passes the shared states so a tap can select and open an application and 取消申请
                // can open the dialog above; the result is called with the item scope and index
                // for each application.
                val applyItem = MyApplyItemContent(applies, idx, showApply, displayWarningDialog)
                items(applies.size) { applyItem(this, it) }
                // The card appears only when opened, when there is at least one application, and
                // once the details have loaded; otherwise no item is added.
                if (showApply.value && applies.isNotEmpty() && myApplyInfo.value is NetworkUiState.Success) item {
                    Column {
                        // Only true counts as admitted; null and false both show 待录取.
                        Text(if (applies.getApplyStatus(idx.intValue) == true) "已录取" else "待录取", Modifier.padding(horizontal = 16.dp))
                        MyApplyCardContent(myApplyInfo, isSuccessTransfer(), dataState)
                    }
                }
                // The majors follow the student's applications in the same list.
                items((state as? NetworkUiState.Success)?.data ?: emptyList()) { major ->
                    CardListItem(
                        headline = { Text(major.major.nameZh) },
                        overline = { Text(major.department.nameZh) },
                        supportingText = if (isHidden) null else ({ Text(listOfNotNull(major.registrationConditions, major.contact).joinToString("\n")) }),
                        trailingContent = { Text("申请 ${major.applyStdCount} / 计划 ${major.preparedStdCount}") }
                    )
                }
            }
        }
    }
}

/**
 * The student id only when studentId holds Success, otherwise null.
 */
private fun NetWorkViewModel.sId() = (studentId.state.value as? NetworkUiState.Success)?.data

/**
 * Withdraws the application to the major [id] of the batch: fetches the application form's cookie,
 * then posts the cancel with it; tells whether it was withdrawn or refused.
 */
private suspend fun NetWorkViewModel.cancelApply(batchId: String, id: String) {
    // Without the cookie or the student id the cancel returns at once, with no toast.
    val cookie = cookie() ?: return
    val sId = sId() ?: return
    // The form request is awaited first, then formCookie's state is read; any state other than
    // Success ends with 取消失败.
    getFormCookie(cookie, batchId, id)
    val form = (formCookie.state.value as? NetworkUiState.Success)?.data ?: return showToast("取消失败")
    val result = StateHolder<Boolean>()
    // Both cookies are sent joined as "cookie; form". The outcome lands in a fresh StateHolder: an
    // Error there shows its message, and any other state counts as withdrawn.
    cancelTransferState(result, sId, batchId, "$cookie; $form", id)
    (result.state.value as? NetworkUiState.Error)?.let { showToast("取消失败：${it.exception?.message}") } ?: showToast("已取消申请")
}
