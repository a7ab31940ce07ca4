/*
 * Combines three network-backed parts of the library in one lazy list: personal status and
 * borrowing, a call-number lookup, and three outbound links. ensureLibraryLogin is awaited first.
 * After it, the library token is read from SharedPrefs for the status and borrow requests. The
 * call-number lookup instead uses the general TOKEN and runs only when the keyboard search action
 * fires. Each part reads its own view-model state, so a failure in one does not hide the others.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import com.taltato.schedule.R
import com.taltato.schedule.logic.network.interceptor.CasCookies
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.ui.screen.home.calendar.jxglstu.ensureLibraryLogin
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.navigation.util.localNavController
import kotlinx.coroutines.launch

/**
 * The library: the student's counts (LibraryMineCards, logged in to the library on the CAS session
 * by [ensureLibraryLogin]), the copies of a call number (from the community) and the library's
 * website, seat reservation and older site.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(viewmodel: NetWorkViewModel) {
    val status by viewmodel.libraryStatusResp.state.collectAsState()
    val borrow by viewmodel.libraryBorrowResp.state.collectAsState()
    val positions by viewmodel.bookPositionResp.state.collectAsState()
    val nav = localNavController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var callNo by remember { mutableStateOf("") }
    // The same lambda serves the initial load and the status section's reload, so a retry also
    // repeats the login step. A missing CAS cookie header is passed as an empty string.
    val refresh: suspend () -> Unit = {
        ensureLibraryLogin(GlobalUiStateHolder.webVpn, viewmodel, CasCookies.header() ?: "")
        val token = SharedPrefs.prefs.getString("LibraryToken", "") ?: ""
        viewmodel.getLibraryStatus(token)
        viewmodel.getLibraryBorrowRecords(token)
    }
    // The call number is trimmed at request time, so spaces around the typed text are not sent;
    // this lambda is also the results section's reload action.
    val search: suspend () -> Unit = { viewmodel.getBookPosition(SharedPrefs.prefs.getString("TOKEN", "") ?: "", callNo.trim()) }
    LaunchedEffect(Unit) { refresh() }
    Scaffold(topBar = { TopAppBar(title = { Text("图书馆") }) }) { innerPadding ->
        LazyColumn(contentPadding = innerPadding) {
            item {
                CommonNetworkScreen(uiState = status, isFullScreen = false, onReload = refresh) {
                    // Picks the borrow record with the latest return date and ignores records
                    // without one. The result is null when there are none or when the borrow
                    // request has not succeeded. The filter covers the returnDate!! call.
                    val latestReturned = (borrow as? NetworkUiState.Success)?.data.orEmpty()
                        .filter { it.returnDate != null }.maxByOrNull { it.returnDate!! }
                    // The status cast holds only if CommonNetworkScreen runs this content on
                    // success. The borrow loading flag is passed separately, so the cards can show
                    // borrowing as still loading while status is already shown. LibraryMineCards
                    // returns something callable, which is invoked at once.
                    LibraryMineCards(borrow is NetworkUiState.Loading, nav, latestReturned, (status as NetworkUiState.Success).data)()
                }
            }
            item {
                TextField(
                    value = callNo,
                    onValueChange = { callNo = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("索书号") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { scope.launch { search() } })
                )
            }
            // This wrapper has empty content and only gives loading, error or empty feedback; the
            // results are separate lazy items below. The empty text appears only after a
            // successful search.
            item { CommonNetworkScreen(uiState = positions, isFullScreen = false, onReload = search, onEmpty = { if (positions is NetworkUiState.Success) Text("暂无馆藏") }) {} }
            items((positions as? NetworkUiState.Success)?.data.orEmpty()) {
                TransplantListItem(
                    headlineContent = { Text(it.name) },
                    overlineContent = { Text(it.callNumber) },
                    supportingContent = { Text(it.place) },
                    trailingContent = { Text(it.status_dictText ?: "") }
                )
            }
            // Each link builds its opener from the context and invokes it inside the screen's
            // coroutine scope.
            item {
                TransplantListItem(
                    headlineContent = { Text("图书馆官网") },
                    leadingContent = { Icon(painterResource(R.drawable.globe_book), null) },
                    modifier = Modifier.clickable { scope.launch { OpenLibraryWebsite(context)() } }
                )
                TransplantListItem(
                    headlineContent = { Text("座位预约") },
                    leadingContent = { Icon(painterResource(R.drawable.table_restaurant), null) },
                    modifier = Modifier.clickable { scope.launch { OpenSeatReservation(context)() } }
                )
                TransplantListItem(
                    headlineContent = { Text("旧版图书馆") },
                    leadingContent = { Icon(painterResource(R.drawable.net), null) },
                    modifier = Modifier.clickable { scope.launch { OpenLibraryLegacyWeb(context)() } }
                )
            }
        }
    }
}
