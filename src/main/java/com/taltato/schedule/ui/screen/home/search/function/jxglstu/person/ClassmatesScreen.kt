/*
 * Shows the classmates from the view model's WeChat-portal state, refreshed by refreshClassmates
 * on entry. The state picks the body: a count and one row per record on Success, an error line on
 * Error, the loading view otherwise. A refresh that leaves the state at Prepare is turned into
 * Error here, so the loading view can't stay up.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.ClassmatesDestination
import com.taltato.schedule.ui.utils.components.EmptyUI
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.status.LoadingUI
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/** 同班同学：the WeChat portal's classmates, with their phone and email. */
@Composable
fun ClassmatesScreen(vm: NetWorkViewModel) {
    val state by vm.wxClassmatesResponse.state.collectAsState()
    // Runs each time the screen enters composition.
    LaunchedEffect(Unit) {
        refreshClassmates(vm)
        // No WeChat-portal auth: refreshClassmates leaves the state as it was
        if (vm.wxClassmatesResponse.state.value is NetworkUiState.Prepare) vm.wxClassmatesResponse.emitError(null, null)
    }
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Text(ClassmatesDestination.title.asString(), Modifier.padding(APP_HORIZONTAL_DP), style = MaterialTheme.typography.titleLarge)
        when (val s = state) {
            is NetworkUiState.Success -> LazyColumn {
                // The count is data.total as the response gives it, not records.size.
                item { Text("共 ${s.data.total} 人", Modifier.padding(horizontal = APP_HORIZONTAL_DP)) }
                // An empty record list shows EmptyUI under the count.
                if (s.data.records.isEmpty()) item { EmptyUI() }
                // A missing phone or email is left out of the supporting line; with both missing
                // the line is empty.
                items(s.data.records) { mate ->
                    TransplantListItem(
                        headlineContent = { Text(mate.name) },
                        supportingContent = { Text(listOfNotNull(mate.phone, mate.email).joinToString("  ")) },
                        leadingContent = { Icon(painterResource(R.drawable.person), null) }
                    )
                }
            }
            is NetworkUiState.Error -> Text("网络错误，请稍后重试", Modifier.padding(APP_HORIZONTAL_DP))
            else -> LoadingUI()
        }
    }
}
