/*
 * Shows a news entry that opens a bottom sheet where the user searches news and sees the results.
 * The sheet, query and loading state are remembered here, so they outlive closing the sheet while
 * News stays composed. A LaunchedEffect keyed on loading calls vm.searchNews on a background
 * dispatcher, resets vm.newsData and observes it until a value with an HTML doctype marker
 * arrives, which clears loading. Clearing loading shows NewsItem and, by changing the effect's
 * key, cancels the effect so its observer is removed.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.News

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.Encrypt
import com.taltato.schedule.ui.UIUtils.Round
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import androidx.lifecycle.Observer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun News(vm: LoginSuccessViewModel){
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half state.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showBottomSheet by remember{ mutableStateOf(false) }
    var input by remember{ mutableStateOf("")}
    // Because loading starts true, the first opening of the sheet runs a search at once with
    // whatever is in input; once a page has loaded it stays false, so reopening the sheet shows
    // NewsItem without a new search.
    var loading by remember{ mutableStateOf(true)}
    // Both this and the search button only ever set onclick to true, so the result area below is
    // composed whenever the sheet is open.
    var onclick by remember{ mutableStateOf(true)}
    ListItem(
        modifier = Modifier
            .clickable {
                showBottomSheet = true
            },
        headlineContent = { Text("新闻") },
        leadingContent = {
            Icon(
                painter = painterResource(R.drawable.news),
                contentDescription = "新闻",
                modifier = Modifier
                    .size(25.dp)
            )
        }
    )
    // The search effect lives inside the sheet, so dismissing the sheet removes it from
    // composition, cancelling it and running its finally block.
    if (showBottomSheet){
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
            },
            sheetState = state,
            shape = Round(state)
        ) {
            Scaffold(modifier = Modifier.fillMaxSize(), topBar = {

            }) { innerPadding ->
                Column (
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment =  Alignment.Start
                ){
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ){
                        TextField(
                            value = input,
                            singleLine = true,
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 15.dp),
                            onValueChange = {
                                input = it
                            },
                            shape = MaterialTheme.shapes.medium,
                            label = {},
                            trailingIcon = {
                                IconButton(
                                    onClick = {
                                        loading = true
                                        onclick = true
                                    }
                                ) {

                                }
                            },
                            colors = TextFieldDefaults.textFieldColors(unfocusedIndicatorColor = Color.Transparent,focusedIndicatorColor = Color.Transparent)
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    if (onclick){
                        // Search first, then watch the result on the main thread and stop loading once a page arrives
                        LaunchedEffect(loading) {
                            // Since loading is the key, the effect also restarts when loading
                            // turns false; that run must do nothing, or a finished search would
                            // start again at once.
                            if (!loading) return@LaunchedEffect
                            // Only a value holding the doctype marker counts as a loaded page;
                            // null and other strings, such as the "{}" reset written below, leave
                            // loading true.
                            val observer = Observer<String?> { value ->
                                if (value != null){
                                    if (value.contains("<!DOCTYPE html>")){
                                        // Changing loading changes the effect's key, so Compose
                                        // cancels this effect and its finally block detaches this
                                        // observer.
                                        loading = false
                                    }
                                }
                            }
                            try {
                                // The search runs off the main thread and finishes before the
                                // reset and the observer registration.
                                withContext(Dispatchers.Default) {
                                    // The query sent is Encrypt.encodeToBase64 of input as it
                                    // stands when this effect run starts.
                                    vm.searchNews(
                                        Encrypt.encodeToBase64(input)
                                    )
                                }
                                // This effect runs on the main thread, so the reset and
                                // observeForever happen there, and the observer's first callback
                                // sees "{}" rather than an earlier value.
                                vm.newsData.value = "{}"
                                // observeForever is not tied to a lifecycle, so the observer stays
                                // attached until the finally block below removes it.
                                vm.newsData.observeForever(observer)
                                // Suspends until cancellation, either from loading changing or
                                // from the sheet leaving composition, keeping the observer
                                // attached meanwhile.
                                awaitCancellation()
                            } finally {
                                // Also runs if searchNews throws, in which case the observer was
                                // never registered.
                                vm.newsData.removeObserver(observer)
                            }
                        }
                        AnimatedVisibility(visible = loading, enter = fadeIn(), exit = fadeOut()) {
                        }
                        // Results fade in through NewsItem only after loading clears, and fade out
                        // whenever a new search sets loading again.
                        AnimatedVisibility(visible = !loading, enter = fadeIn(), exit = fadeOut()) {
                            NewsItem(vm)
                        }
                    }
                    Spacer(Modifier.height(30.dp))
                }
            }
        }
    }
}
