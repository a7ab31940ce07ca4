package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.nav.destination.TransferMajorDetailDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.LocalNavController

@Composable
internal fun TransferTitle() = ScrollText(stringResource(R.string.navigation_label_transfer_major))

@Composable
internal fun TransferTrailingContent() = Icon(painterResource(R.drawable.compare_arrows), null)

private fun NetWorkViewModel.cookie() = (jxglstuCookie.state.value as? NetworkUiState.Success)?.data

/** The change-of-major batches, each with its application days and admission day; a tap opens its majors. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferScreen(vm: NetWorkViewModel) {
    val state by vm.transferBatchesResponse.state.collectAsState()
    val navController = LocalNavController.current
    val refresh: suspend () -> Unit = { vm.cookie()?.let { vm.getTransferBatches(it) } }
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = {
        TopAppBar(title = { TransferTitle() }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无数据", Modifier.padding(innerPadding)) }) {
            LazyColumn(contentPadding = innerPadding) {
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
 * contact; with [isHidden] the conditions and contact are left out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferDetailScreen(isHidden: Boolean, batchId: String, name: String, netWorkViewModel: NetWorkViewModel) {
    val state by netWorkViewModel.transferMajorsResponse.state.collectAsState()
    val refresh: suspend () -> Unit = { netWorkViewModel.cookie()?.let { netWorkViewModel.getTransferMajors(it, batchId) } }
    LaunchedEffect(batchId) { refresh() }
    Scaffold(topBar = {
        TopAppBar(title = { ScrollText(name) }, navigationIcon = { TopBarNavigationIcon() })
    }) { innerPadding ->
        CommonNetworkScreen(uiState = state, onReload = refresh, onEmpty = { Text("暂无数据", Modifier.padding(innerPadding)) }) {
            LazyColumn(contentPadding = innerPadding) {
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
