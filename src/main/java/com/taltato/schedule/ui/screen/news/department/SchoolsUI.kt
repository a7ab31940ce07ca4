/*
 * Lists the university's departments from the view model's departmentsResp holder, fetching them
 * when the list first appears and again on reload. Each row shows a filtered form of the
 * department's name with a matching icon, and a tap passes the department's url to
 * Starter.startWebUrlInner.
 */
package com.taltato.schedule.ui.screen.news.department

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.icon.departmentIcon
import com.taltato.schedule.ui.component.icon.filterDepartmentName
import com.taltato.schedule.ui.component.network.CommonNetworkScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState

/** The university's departments, each opening its site in the program's browser. */
@Composable
fun SchoolsUI(vm: NetWorkViewModel, innerPadding: PaddingValues) {
    val uiState by vm.departmentsResp.state.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so it fetches once per entry into composition; NewsScreen drops this screen
    // when another tab is chosen, so coming back fetches again.
    LaunchedEffect(Unit) { vm.getDepartments() }
    CommonNetworkScreen(uiState, onReload = { vm.getDepartments() }) {
        // Any state other than Success gives an empty list.
        val list = (uiState as? NetworkUiState.Success)?.data ?: emptyList()
        LazyColumn(contentPadding = innerPadding) {
            // The name is filtered once per row, and that filtered form is the headline, the key
            // for departmentIcon and the title given to the browser page.
            items(list) { department ->
                val name = department.name.filterDepartmentName()
                TransplantListItem(
                    headlineContent = { Text(name) },
                    leadingContent = { Icon(painterResource(name.departmentIcon()), null) },
                    trailingContent = ComposableSingletonsSchoolsUIKt.forwardArrowIcon,
                    modifier = Modifier.clickable { Starter.startWebUrlInner(context, department.url, name) }
                )
            }
        }
    }
}
