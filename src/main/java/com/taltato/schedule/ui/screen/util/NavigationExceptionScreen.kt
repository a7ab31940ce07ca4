/*
 * Shows an error screen that displays the exception text it is given in a scrolling column under a
 * collapsing medium top app bar. The column is registered as the haze source and the bar draws its
 * blur from the same state, so content scrolling under the bar can be blurred when the stored
 * setting allows it.
 */
package com.taltato.schedule.ui.screen.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.NavHostController
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.screen.CustomTransitionScaffold
import com.taltato.schedule.ui.screen.AppNavRoute
import com.taltato.schedule.ui.style.special.topBarBlur
import com.talvevo.uicommon.style.color.topBarTransplantColor
import com.talvevo.uicommon.style.padding.InnerPaddingHeight
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun NavigationExceptionScreen(exception: String, navController: NavHostController) {
    // Starts as true, so the first frames render with blur until the stored value arrives from the
    // flow.
    val blur = DataStoreManager.enableHazeBlur.collectAsState(initial = true).value
    val hazeState = rememberHazeState(blur)
    // Remembered so the route is computed once; the scaffold and the navigation icon receive the
    // same value.
    val route = remember { AppNavRoute.Exception.receiveRoute() }
    // The bar collapses as the column scrolls and reappears as soon as scrolling reverses.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    CustomTransitionScaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        route = route,
        nav = navController,
        topBar = {
            MediumTopAppBar(
                title = { Text(text = "出错了") },
                modifier = Modifier.topBarBlur(hazeState),
                navigationIcon = { TopBarNavigationIcon(navController, route, AppNavRoute.Exception.icon) },
                colors = topBarTransplantColor(),
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .hazeSource(hazeState)
                    .fillMaxSize()
            ) {
                // The scaffold padding is added as spacers inside the scrolling column rather than
                // as padding on it. This keeps the column, which is the haze source, extending
                // under the top bar.
                InnerPaddingHeight(innerPadding, true)
                Text(text = exception)
                InnerPaddingHeight(innerPadding, false)
            }
        }
    )

}
