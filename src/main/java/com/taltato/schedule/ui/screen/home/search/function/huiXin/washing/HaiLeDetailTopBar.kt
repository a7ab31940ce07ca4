/*
 * Stacks a medium top app bar over a tab row inside one blurred column. The bar shows the
 * position's name and the shared back button. The tabs follow the same PagerState as the device
 * pages, so a tab tap and a swipe both move one pager.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.screen.pager.CustomTabRow
import com.taltato.schedule.ui.style.special.topBarBlur
import com.talvevo.common.ui.style.color.topBarTransplantColor
import dev.chrisbanes.haze.HazeState

/** The detail's top bar: the position's name ([description]) over the tabs of the device kinds. */
@Composable
fun HaiLeDetailTopBar(
    hazeState: HazeState,
    scrollBehavior: TopAppBarScrollBehavior,
    pagerState: PagerState,
    tabTitle: List<String>,
    description: String?,
) {
    // The blur sits on the column, so it covers the bar and the tabs together.
    Column(modifier = Modifier.topBarBlur(hazeState)) {
        // A null description shows an empty title rather than "null".
        MediumTopAppBar(
            title = { Text(description.orEmpty()) },
            navigationIcon = haiLeNavigationLambda,
            colors = topBarTransplantColor(),
            scrollBehavior = scrollBehavior
        )
        // Expects one title per pager page.
        CustomTabRow(pagerState, tabTitle)
    }
}
