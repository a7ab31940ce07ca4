package com.taltato.schedule.ui.screen.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.taltato.schedule.ui.component.button.TopBarNavigationIconForControlCenter
import com.taltato.schedule.ui.nav.destination.ControlCenterDestination
import com.taltato.schedule.ui.nav.destination.SettingsSearchDestination
import com.taltato.schedule.ui.screen.home.search.searchApps
import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.ui.util.RouteQueueBean
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.action.LaunchMode
import com.talvevo.navigation.util.LocalNavController
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The launchpad's tabs, in the order of TAB_STACK, TAB_SETTINGS, TAB_SEARCH. */
private val tabNames = listOf("栈", "设置", "搜索")

/**
 * The launchpad's top bar: its title and back button, the search field on the search tab, and
 * the tab row; once the content has scrolled ([scroll] false) it shows blurred under the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ControlCenterTopBar(
    hazeState: HazeState,
    color: Color?,
    scroll: State<Boolean>,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    scrollState: ScrollState,
    tab: () -> Int,
    onTabChange: (Int) -> Unit,
    onExit: () -> Unit,
    currentRoute: String?,
    scope: CoroutineScope,
    controller: NavigationController,
    input: () -> String,
    onInputChange: (String) -> Unit
) {
    Column(if (scroll.value) Modifier else Modifier.topBarBlur(hazeState)) {
        TopAppBar(
            title = { Text(ControlCenterDestination.title.value) },
            navigationIcon = { TopBarNavigationIconForControlCenter(color = color ?: MaterialTheme.colorScheme.onSurface) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent, scrolledContainerColor = Color.Transparent),
            scrollBehavior = topAppBarScrollBehavior
        )
        if (tab() == TAB_SEARCH) {
            TextField(
                value = input(),
                onValueChange = onInputChange,
                placeholder = { Text("搜索功能") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = APP_HORIZONTAL_DP)
            )
        }
        PrimaryTabRow(selectedTabIndex = tab(), containerColor = Color.Transparent) {
            tabNames.forEachIndexed { index, name ->
                Tab(
                    selected = tab() == index,
                    onClick = {
                        onTabChange(index)
                        scope.launch { scrollState.scrollTo(0) }
                    },
                    text = { Text(name) }
                )
            }
        }
    }
}

/**
 * The stack tab: the pages under the launchpad, newest first, by their titles (and the label their
 * route names, getLabel); a tap on the page the launchpad was opened on leaves the launchpad, on
 * another goes back to it.
 */
@Composable
fun StackTab(
    routeQueue: List<RouteQueueBean>,
    currentRoute: String?,
    onExit: () -> Unit,
    scope: CoroutineScope,
    controller: NavigationController
) {
    Column {
        routeQueue.filter { it.destination !is ControlCenterDestination }.asReversed().forEach { bean ->
            val label = getLabel(bean.route)
            ListItem(
                headlineContent = { Text(bean.destination.title.asString()) },
                supportingContent = label?.let { { Text(it) } },
                modifier = Modifier.clickable {
                    if (bean.route == currentRoute) onExit()
                    else controller.push(bean.destination, LaunchMode.PopToExisting())
                }
            )
        }
    }
}

/** The settings tab: the rows of 选项 that open a page (those the settings search finds). */
@Composable
fun SettingsTab(padding: PaddingValues) {
    val controller = LocalNavController.current
    Column {
        SettingsSearchDestination.items.forEach { (label, destination) ->
            ListItem(
                headlineContent = { Text(label) },
                modifier = Modifier.clickable { controller.push(destination) }
            )
        }
    }
}

/** The search tab: the cards of the functions whose keywords hold the top bar's [input]. */
@Composable
fun SearchTab(input: () -> String, onInputChange: (String) -> Unit) {
    Column {
        searchApps.map { it.first }.filter { it.searchKeyWord.contains(input().trim(), ignoreCase = true) }.forEach { it.ui() }
    }
}
