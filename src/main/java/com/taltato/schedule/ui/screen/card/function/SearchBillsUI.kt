/*
 * Bill search screen for the card: the search icon calls searchBillsClick, which clears the view
 * model's huiXinBillResult, calls vm.searchBills and flips the screen's clicked and loading flags.
 * SearchBillsResults then collects that result, gets the records through Items, and reads the page
 * count Items wrote to pref "totalsearch" to draw page buttons, each running the same search for
 * its page. The screen state (input, page, clicked, isLoading) lives in SearchBillsUI and is
 * passed down as values and setter lambdas.
 */
package com.taltato.schedule.ui.screen.card.function

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.appHorizontalDp
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.icon.LoadingIcon
import com.taltato.schedule.ui.style.color.textFiledTransplant
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.model.HuiXinBillRecord
import com.talvevo.common.logic.state.NetworkUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads the current result once rather than as Compose state; on a successful answer it keeps pref
 * "totalsearch" equal to data.pages, writing only when the stored value differs, so the page
 * buttons follow the latest search.
 */
fun Items(vm: NetWorkViewModel): List<HuiXinBillRecord> {
    val data = (vm.huiXinBillResult.state.value as? NetworkUiState.Success)?.data
    // No answer yet, or one without the success marker, gives an empty list.
    if (data == null || data.msg?.contains("操作成功") != true) return emptyList()
    if (SharedPrefs.prefs.getInt("totalsearch", 0) != data.pages) {
        SharedPrefs.saveInt("totalsearch", data.pages)
    }
    return data.records
}

/**
 * Searches the card's bills for [input] on [page] (the platform's token under pref "auth"): shows
 * the results once the answer is in.
 */
suspend fun searchBillsClick(
    vm: NetWorkViewModel,
    auth: String?,
    onClicked: (Boolean) -> Unit,
    onLoading: (Boolean) -> Unit,
    input: String,
    page: Int
) {
    // clicked goes true first, so the area under the field appears and shows the loading row while
    // the request runs.
    onClicked(true)
    onLoading(true)
    // Clearing before the request keeps the previous page's records from showing; isLoading is
    // reset only after searchBills returns.
    vm.huiXinBillResult.clear()
    // The token is sent with the "bearer " prefix; input and page are passed unchanged.
    vm.searchBills("bearer $auth", input, page)
    onLoading(false)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBillsTopBar() {
    TopAppBar(title = { Text("账单搜索") }, navigationIcon = { TopBarNavigationIcon() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent))
}

@Composable
fun SearchBillsLabel() = Text("商户或描述")

@Composable
fun SearchBillsTrailingIcon(onSearch: () -> Any) {
    // Whatever onSearch returns is dropped; the return type lets callers pass onLevel1, which
    // yields its scope.
    IconButton(onClick = { onSearch() }) {
        Icon(painterResource(R.drawable.search), contentDescription = "搜索")
    }
}

@Composable
fun SearchBillsLoading() {
    Row(Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.Center) { LoadingIcon() }
}

/**
 * The page of bills found: what, when, the amount (top-ups with +); then one button per page of
 * the stored page count, which searches that page. A failed search offers to try again.
 */
@Composable
fun SearchBillsResults(
    onSearch: () -> Any,
    vm: NetWorkViewModel,
    auth: String?,
    input: String,
    onClicked: (Boolean) -> Unit,
    onPage: (Int) -> Unit,
    onLoading: (Boolean) -> Unit
) {
    // Collecting the state makes the list recompose when a new answer or error lands.
    val state by vm.huiXinBillResult.state.collectAsState()
    val scope = rememberCoroutineScope()
    // On error only the retry row is drawn, and retry runs onSearch with the screen's current
    // input and page.
    if (state is NetworkUiState.Error) {
        TransplantListItem(
            headlineContent = { Text("搜索失败") },
            trailingContent = { IconButton(onClick = { onSearch() }) { Icon(painterResource(R.drawable.rotate_right), "重试") } }
        )
        return
    }
    val records = Items(vm)
    // Read after Items, which may just have updated it for this answer.
    val pages = SharedPrefs.prefs.getInt("totalsearch", 0)
    LazyColumn {
        if (records.isEmpty()) item { TransplantListItem(headlineContent = { Text("没有找到账单") }) }
        items(records) {
            // tranamt is in hundredths: 1234 gives "12.34", 5 gives "0.05".
            val amount = "%d.%02d".format(it.tranamt / 100, it.tranamt % 100)
            // The sign comes from the description alone: an entry whose resume contains "充值" shows
            // +, any other -.
            TransplantListItem(
                headlineContent = { Text(it.resume) },
                supportingContent = { Text(it.jndatetimeStr) },
                trailingContent = { Text((if (it.resume.contains("充值")) "+" else "-") + amount) }
            )
        }
        // With pages 3 the row holds buttons 1, 2 and 3; with 0 or 1 no row is shown.
        if (pages > 1) item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.padding(horizontal = appHorizontalDp())) {
                // onPage stores the page first so a later icon search or retry reuses it; the
                // search runs in this composable's scope, which is cancelled when it leaves the
                // composition.
                items((1..pages).toList()) { n ->
                    OutlinedButton(onClick = {
                        onPage(n)
                        scope.launch { searchBillsClick(vm, auth, onClicked, onLoading, input, n) }
                    }) { Text("$n") }
                }
            }
        }
    }
}

@Composable
fun SearchBillsUI(vm: NetWorkViewModel) {
    var clicked by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(true) }
    // Read from pref "auth" on each recomposition and passed to every search.
    val cookie = SharedPrefs.prefs.getString("auth","")
    var input by remember { mutableStateOf("") }
    var page by remember { mutableStateOf(1) }
    // Remembered per vm and cookie; input and page are state delegates read when the lambda runs,
    // so a search uses the current text and chosen page. Each call starts its own CoroutineScope,
    // which does not belong to the composition.
    val onLevel1 = remember(vm, cookie) {{
        CoroutineScope(Job()).apply {
            launch {
                searchBillsClick(vm, cookie, { clicked = it }, { isLoading = it }, input, page)
            }
        }
    }}
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { SearchBillsTopBar() },
        containerColor = Color.Transparent
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // Editing the text sets clicked false, hiding old results until the next search.
                TextField(value = input, onValueChange = { input = it; clicked = false }, modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = appHorizontalDp(), vertical = 5.dp), label = { SearchBillsLabel() }, trailingIcon = { SearchBillsTrailingIcon(onLevel1) }, singleLine = true, shape = MaterialTheme.shapes.medium, colors = textFiledTransplant())
            }

            // Nothing shows under the field before the first search; afterwards isLoading picks
            // between the loading row and the results, faded in and out.
            if(clicked) {
                AnimatedVisibility(isLoading, enter = fadeIn(), exit = fadeOut()) {
                    SearchBillsLoading()
                }
                AnimatedVisibility(!isLoading, enter = fadeIn(), exit = fadeOut()) {
                    SearchBillsResults(onLevel1, vm, cookie, input, { clicked = it }, { page = it }, { isLoading = it })
                }
            }
        }
    }
}
