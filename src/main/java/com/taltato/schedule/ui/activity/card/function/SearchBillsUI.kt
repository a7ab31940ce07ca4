package com.taltato.schedule.ui.activity.card.function

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.gson.Gson
import com.taltato.schedule.logic.beans.zjgd.BillResponse
import com.taltato.schedule.logic.beans.zjgd.records
import com.taltato.schedule.logic.utils.data.SharePrefs
import com.taltato.schedule.ui.utils.components.appHorizontalDp
import com.taltato.schedule.ui.utils.style.textFiledTransplant
import com.taltato.schedule.viewmodel.NetWorkViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Items(vm: NetWorkViewModel): List<records> {
    val data = vm.searchBillsData.value
    // Null data or a body without the success marker gives an empty list without parsing.
    if (data == null || !data.contains("操作成功")) return emptyList()
    return try {
        val resp = Gson().fromJson(data, BillResponse::class.java)
        val records = resp.data.records
        val pages = resp.data.pages
        // Writes the page count only when it differs from the stored value.
        if (SharePrefs.prefs.getInt("totalsearch", 0) != pages) {
            SharePrefs.saveInt("totalsearch", pages)
        }
        records
    } catch (e: Exception) {
        emptyList()
    }
}

@Composable
fun SearchBillsUI(vm: NetWorkViewModel) {
    var clicked by remember { mutableStateOf(false) }
    // Starts true so the first search shows the loader before results.
    var isLoading by remember { mutableStateOf(true) }
    val cookie = SharePrefs.prefs.getString("auth","")
    var input by remember { mutableStateOf("") }
    var page by remember { mutableStateOf(1) }
    // Keyed only on vm and cookie, yet input and page are read from their state when the lambda
    // runs, so each search uses the latest text and page.
    val onLevel1 = remember(vm, cookie) {{
        // A fresh scope per call, not tied to the composition, so the search outlives this screen.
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
                // Editing the text hides the previous results until the next search.
                TextField(value = input, onValueChange = { input = it; clicked = false }, modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = appHorizontalDp(), vertical = 5.dp), label = { SearchBillsLabel() }, trailingIcon = { SearchBillsTrailingIcon(onLevel1) }, singleLine = true, shape = MaterialTheme.shapes.medium, colors = textFiledTransplant())
                Spacer(Modifier.height(500.dp))

                // Nothing below the field shows until a search has been started.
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
}
