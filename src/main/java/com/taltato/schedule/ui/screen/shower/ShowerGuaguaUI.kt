/*
 * Builds a three-tab screen from a Scaffold with a collapsing medium top bar, a blurred bottom bar
 * and a NavHost that switches between the home, bills and options pages. One NavController is
 * shared by the bottom bar and the NavHost. One haze state and one layer backdrop are shared too:
 * the NavHost registers as their source, and both bars read from them. The view model is handed
 * down to the home and bills pages.
 */
package com.taltato.schedule.ui.screen.shower

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.button.HazeBottomBarV2
import com.taltato.schedule.ui.model.NavigationBarItemData
import com.taltato.schedule.ui.screen.shower.bill.GuaguaBills
import com.taltato.schedule.ui.screen.shower.home.GuaguaStart
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.ui.util.nav2Composable
import com.taltato.schedule.ui.util.navigation.AppAnimationManager
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.ui.style.color.topBarTransplantColor
import dev.chrisbanes.haze.hazeSource

/**
 * Each id equals a route string registered in the NavHost below, and "HOME" is also the start
 * destination, so renaming one side alone breaks that link.
 */
private val items = listOf(
    NavigationBarItemData(
        id = "HOME",
        label = "开始",
        iconID = R.drawable.bathtub,
        iconID_Focused = R.drawable.bathtub_filled
    ),
    NavigationBarItemData(
        id = "BILLS",
        label = "账单",
        iconID = R.drawable.receipt_long,
        iconID_Focused = R.drawable.receipt_long_filled
    ),
    NavigationBarItemData(
        id = "FUNCTION",
        label = "选项",
        iconID = R.drawable.deployed_code,
        iconID_Focused = R.drawable.deployed_code_filled
    )
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowerGuaGua(
    vm: NetWorkViewModel
) {
    // Remembered, so the same controller and back stack survive recomposition; the bottom bar and
    // the NavHost must get this one instance.
    val navController = rememberNavController()
    // The NavHost writes into this state through hazeSource, while the top bar, the bottom bar and
    // GuaguaStart read it to blur what lies behind them.
    val hazeState = rememberHazeBlur()
    // The NavHost registers as the source for this backdrop, and the bottom bar receives it.
    val backdrop = rememberLayerBackdrop()
    // With enterAlways, the bar collapses as content scrolls up and comes back on any downward
    // scroll. It only gets scroll events because the Scaffold below carries its
    // nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    
    // The NavHost gets no padding, so pages draw under both bars. That gives the blur modifiers
    // content to show through.
    Scaffold(topBar = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MediumTopAppBar(
                title = {
                    Text(
                        text = "吉利热水器",
                        fontSize = MaterialTheme.typography.headlineSmall.fontSize,
                        color = colorScheme.primary
                    )
                },
                navigationIcon = {

                },
                modifier = Modifier.topBarBlur(hazeState),
                colors = topBarTransplantColor(),
                scrollBehavior = scrollBehavior
            )
        }
    }, modifier = Modifier
        .nestedScroll(scrollBehavior.nestedScrollConnection), bottomBar = {
        HazeBottomBarV2(
            hazeState = hazeState,
            backdrop = backdrop,
            items = items,
            navController = navController
        )
    }) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = "HOME",
            enterTransition = {
                AppAnimationManager.centerAnimation.enter
            },
            exitTransition = {
                AppAnimationManager.centerAnimation.exit
            },
            modifier = Modifier
                .hazeSource(hazeState)
                .backDropSource(backdrop),
            builder = {
                nav2Composable(
                    "HOME",
                    content = {
                        Scaffold {
                            // The outer innerPadding is passed in explicitly so the page can keep
                            // its content clear of the bars.
                            GuaguaStart(innerPadding,vm,hazeState)
                        }
                    }
                )
                nav2Composable(
                    "BILLS",
                    content = {
                        Scaffold {
                            // Same padding path as the home page, but the bills page gets no haze
                            // state.
                            GuaguaBills(innerPadding, vm)
                        }
                    }
                )
                nav2Composable(
                    "FUNCTION",
                    content = { FunctionRoute(innerPadding) }
                )
            }
        )
    }
}
