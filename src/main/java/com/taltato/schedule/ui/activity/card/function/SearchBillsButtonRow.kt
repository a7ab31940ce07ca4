/*
 * Draws a centred row of three outlined buttons between two 10dp spacers and hands the shared
 * page, loading and input states to the paging helpers. Only the right-hand button receives
 * onResult, so it alone goes through the launcher that registers a result observer.
 */
package com.taltato.schedule.ui.Activity.card.function

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ViewModel.LoginSuccessViewModel

@Composable
fun LazyItemScope.SearchBillsButtonRow(
    vm: LoginSuccessViewModel,
    auth: String,
    page: MutableState<Int>,
    loading: MutableState<Boolean>,
    input: MutableState<String>,
    onResult: (LoginSuccessViewModel) -> Unit
) {
    Spacer(Modifier.height(10.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Left button, labelled previous page, passes the same states but no result callback.
        OutlinedButton(
            content = { Text("上一页") },
            onClick = { onPrevBills(vm, auth, page, loading, input) }
        )

        Spacer(Modifier.width(15.dp))
        // middle button shows the current page
        OutlinedButton(onClick = {
            onRefreshBills(vm, auth, page, loading, input)
        }) { Text("${page.value}") }
        Spacer(Modifier.width(15.dp))
        // Right button, labelled next page, starts a new coroutine on every click, and each one
        // checks the page limit on its own.
        OutlinedButton(
            content = { Text("下一页") },
            onClick = { launchSearchBills(vm, auth, page, loading, input, onResult) }
        )
    }
    // Trailing spacer mirrors the leading one.
    Spacer(Modifier.height(10.dp))
}
