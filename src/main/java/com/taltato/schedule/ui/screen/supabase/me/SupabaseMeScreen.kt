/*
 * Shows the signed-in user's own shared events, with pull-to-refresh and a delete confirmation.
 * The outer composable holds a loading flag and a toggle. It fetches the user's events with the
 * stored JWT and clears the loading flag once the events LiveData emits a non-null value. A
 * confirmed delete sends the delete request and sets loading back to true. When the delete
 * response arrives, the toggle flips and the fetch effect runs again. The inner composable shows a
 * loading view while the flag is true, and otherwise lists the events with a header and footer.
 */
package com.taltato.schedule.ui.screen.supabase.me

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import com.taltato.schedule.logic.util.network.reEmptyLiveDta
import com.taltato.schedule.logic.util.storage.DataStoreManager
import com.taltato.schedule.ui.component.LittleDialog
import com.taltato.schedule.ui.component.LoadingScreen
import com.taltato.schedule.ui.component.RefreshIndicator
import com.taltato.schedule.ui.component.showToast
import com.taltato.schedule.ui.screen.supabase.home.getEvents
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.launch

@Composable
fun SupabaseMeScreenRefresh(vm: NetWorkViewModel,innerPadding: PaddingValues) {

    // Starts true so the first effect run fetches. It also serves as the pull-refresh "refreshing"
    // state.
    val loadingState = remember { mutableStateOf(true) }
    // Only the flips matter, not the value. Each flip is a new key that restarts the fetch effect
    // below.
    val delRefresh = remember { mutableStateOf(true) }

    val token = DataStoreManager.supabaseJwtFlow.collectAsState("")
    val scope = rememberCoroutineScope()
    val refreshState = rememberPullRefreshState(
        refreshing = loadingState.value,
        onRefresh = {
            scope.launch {
                loadingState.value = true
                reEmptyLiveDta(vm.supabaseGetMyEventsResp)
                vm.supabaseGetMyEvents(token.value)
            }
        }
    )

    // Fetches only while loading is true. After a delete, onRefresh(true) has already set loading,
    // so the later toggle flip refetches: confirm → loading true → delete response → flip → fetch
    // → events arrive → loading false.
    LaunchedEffect(token.value,delRefresh.value) {
        // Passes for any non-empty token, including whitespace, since a non-zero length alone is
        // enough.
        if (token.value.isNotBlank() || token.value.length>0){
            if(loadingState.value){
                loadingState.value = true
                reEmptyLiveDta(vm.supabaseGetMyEventsResp)
                // The delete response is reset here too, before each fetch.
                reEmptyLiveDta(vm.supabaseDelResp)
                vm.supabaseGetMyEvents(token.value)
            }
        }
    }

    DisposableEffect (Unit){
        // Any non-null emission ends loading, whatever the content.
        val eventsObserver = Observer<Any?> {
            if (it != null){
                loadingState.value = false
            }
        }
        val delObserver = Observer<Any?> {
            if (it != null){
                // Flipping instead of assigning a fixed value guarantees that each completed
                // delete changes the effect key.
                delRefresh.value = !delRefresh.value
                showToast("执行完成")
            }
        }
        // LiveData observers have to be registered on the main thread
        Handler(Looper.getMainLooper()).post {
            vm.supabaseGetMyEventsResp.observeForever(eventsObserver)
            vm.supabaseDelResp.observeForever(delObserver)
        }
        onDispose {
            // Posted to the same main looper as the registration, so removal runs after it even if
            // disposal comes first.
            Handler(Looper.getMainLooper()).post {
                vm.supabaseGetMyEventsResp.removeObserver(eventsObserver)
                vm.supabaseDelResp.removeObserver(delObserver)
            }
        }
    }
    Box(modifier = Modifier
        .fillMaxHeight()
        .pullRefresh(refreshState)) {
        RefreshIndicator(
            loadingState.value,
            refreshState,
            modifier = Modifier
                .padding(innerPadding)
                .align(Alignment.TopCenter)
        )

        // The child reports loading changes back through onRefresh, which is how a delete turns
        // the spinner on.
        SupabaseMeScreen(vm,  innerPadding ,loadingState.value, onRefresh = {
            loadingState.value = it
        })
    }
}

@Composable
fun SupabaseMeScreen(
    vm: NetWorkViewModel,
    innerPadding: PaddingValues,
    loading: Boolean,
    onRefresh: (Boolean) -> Unit,
) {
    val token = DataStoreManager.supabaseJwtFlow.collectAsState("")
    // -1 means no event is chosen; confirmation deletes only ids above zero.
    val selectedId = remember { mutableIntStateOf(-1) }
    val show = remember { mutableStateOf(false) }
    if (show.value){
        LittleDialog(
            onDismissRequest = {
                show.value = false
            },
            onConfirmation = {
                if ( selectedId.intValue > 0 ){
                    vm.supabaseDel(jwtToken = token.value, eventId = selectedId.intValue)
                    onRefresh(true)
                }
                show.value = false
            },
            dialogText = "要删除这条吗，他人将看不到共享的内容"
        )
    }
    // The list is built only once loading is false, so it reads the fetched events rather than a
    // pending state.
    if (!loading){
        val simpleEvents = getEvents(vm, showMine = true)

        LazyColumn{
            item {
                SupabaseMeScreenHeader(innerPadding)
            }
            items(simpleEvents.size){
                SupabaseMeScreenEventItem(simpleEvents, it, selectedId, show)
            }
            // Always two footer rows, each given its index.
            items(2){
                SupabaseMeScreenFooterItem(innerPadding, it)
            }
        }
    }else{
        LoadingScreen()
    }
}
