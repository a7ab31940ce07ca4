/*
 * Draws a tab strip bound to a PagerState, and a two-page campus selector built on it.
 * CustomTabRow picks a fixed TabRow or a ScrollableTabRow. Both variants draw a rounded
 * secondaryContainer pill behind the tabs, and its edges are interpolated from the current page
 * plus the offset fraction, so it slides along with a swipe. Clicking a tab launches animateToPage
 * on a remembered coroutine scope. CampusSelectTab shares one PagerState between the tab row and a
 * HorizontalPager, so the header and the content stay in step.
 */
package com.taltato.schedule.ui.component.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRow
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.taltato.schedule.ui.component.container.APP_HORIZONTAL_DP
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.Campus
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.getCampus

import kotlinx.coroutines.launch

// 定义合肥校区和宣城校区的页面索引
private const val HEFEI_TAB = 0
/**
 * These indices must match the order of the labels in CampusSelectTab's tabs list and the branches
 * of its HorizontalPager.
 */
private const val XUANCHENG_TAB = 1

@Composable
fun CustomTabRow(pagerState: PagerState, titles: List<String>){
    // Both conditions must hold. The string length counts the brackets and ", " separators, so
    // five one-letter titles give "[A, B, C, D, E]", which is 15 characters and still picks the
    // sliding row.
    if (titles.size > 4 && titles.toString().length > 25) {
        CustomScrollTabRow(pagerState, titles)
    } else {
        CustomSlidingTabRow(pagerState, titles)
    }
}

@Composable
private fun CustomSlidingTabRow(pagerState: PagerState, titles: List<String>, padding: Dp = 10.dp){
    // animateToPage suspends, so each tab click launches it in this scope, which is tied to the
    // composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(horizontal = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Transparent,

            indicator = @Composable { tabPositions ->
                val fromIndex = (pagerState.currentPage + pagerState.currentPageOffsetFraction).toInt()
                val toIndex = fromIndex + 1
                // This is the interpolated left edge of the pill. When toIndex is past the last
                // tab, getOrNull falls back to 0.dp.
                val diff: Dp = lerp(
                    tabPositions.getOrNull(fromIndex)?.left ?: 0.dp,
                    tabPositions.getOrNull(toIndex)?.left ?: 0.dp,
                    pagerState.currentPage + pagerState.currentPageOffsetFraction - fromIndex
                )
                // This is the gap between the right end of the last tab and the interpolated right
                // edge of the pill. It becomes the pill's end padding.
                val diff2: Dp = (tabPositions.lastOrNull()?.right ?: 0.dp) - lerp(
                    tabPositions.getOrNull(fromIndex)?.right ?: 0.dp,
                    tabPositions.getOrNull(toIndex)?.right ?: 0.dp,
                    pagerState.currentPage + pagerState.currentPageOffsetFraction - fromIndex
                )
                // The Box fills the whole row, and the start and end padding trim it to the span
                // between the interpolated edges, shifted by APP_HORIZONTAL_DP minus the row
                // padding. Its zIndex of 0 against the tabs' zIndex of 1 keeps the pill behind the
                // labels.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = diff + APP_HORIZONTAL_DP - padding, end = diff2 + APP_HORIZONTAL_DP - padding)
                        .fillMaxHeight()
                        .padding(vertical = 4.5.dp)
                        .background(
                            MaterialTheme.colorScheme.secondaryContainer,
                            RoundedCornerShape(APP_HORIZONTAL_DP)
                        )
                        .zIndex(0f)
                )
            },
            divider = {

            },
            tabs = {
                titles.forEachIndexed { index, title ->
                    val selected = pagerState.currentPage == index
                    // selected follows currentPage, not the offset, so the label styling switches
                    // in steps while the pill moves continuously.
                    val view = @Composable { slidingTabText(title = title, selected = selected) }
                    Tab(
                        selected = selected,
                        onClick = { scope.launch { pagerState.animateToPage(index) } },
                        modifier = Modifier
                            .padding(5.dp)
                            .zIndex(1f),
                        text = view
                    )
                }
            })
    }
}

@Composable
private fun CustomScrollTabRow(pagerState: PagerState, titles: List<String>,padding: Dp = 10.dp){
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // edgePadding is 0, so the outer spacing comes only from the Spacers and tab padding
        // below.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor =  Color.Transparent,
            contentColor = TabRowDefaults.primaryContentColor,
            edgePadding = 0.dp,
            indicator = @Composable { tabPositions ->
                val fromIndex = (pagerState.currentPage + pagerState.currentPageOffsetFraction).toInt()
                val toIndex = fromIndex + 1
                val diff: Dp = lerp(
                    tabPositions.getOrNull(fromIndex)?.left ?: 0.dp,
                    tabPositions.getOrNull(toIndex)?.left ?: 0.dp,
                    pagerState.currentPage + pagerState.currentPageOffsetFraction - fromIndex
                )
                val diff2: Dp = (tabPositions.lastOrNull()?.right ?: 0.dp) - lerp(
                    tabPositions.getOrNull(fromIndex)?.right ?: 0.dp,
                    tabPositions.getOrNull(toIndex)?.right ?: 0.dp,
                    pagerState.currentPage + pagerState.currentPageOffsetFraction - fromIndex
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // The Spacer is inserted only while the first page is current, which widens
                    // the pill's leading side.
                    if (pagerState.currentPage == 0) Spacer(modifier = Modifier.width(APP_HORIZONTAL_DP - padding))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = diff + APP_HORIZONTAL_DP - padding, end = diff2 + APP_HORIZONTAL_DP - padding)
                            .fillMaxHeight()
                            .padding(vertical = 5.dp)
                            .background(
                                MaterialTheme.colorScheme.secondaryContainer,
                                RoundedCornerShape(APP_HORIZONTAL_DP)
                            )
                            .zIndex(0f)
                    )
                    // The Spacer is added after the pill only when the last title's page is
                    // current.
                    if (pagerState.currentPage == titles.size - 1) Spacer(modifier = Modifier.width(APP_HORIZONTAL_DP - padding))

                }
            },
            divider = {

            },
            tabs = {
                titles.forEachIndexed { index, title ->
                    val selected = pagerState.currentPage == index
                    val view = @Composable { scrollTabText(title = title, selected = selected) }
                    // While page 0 is current, every tab gets an extra start padding of
                    // APP_HORIZONTAL_DP minus padding. This pairs with the leading Spacer in the
                    // indicator.
                    Tab(
                        selected = selected,
                        onClick = { scope.launch { pagerState.animateToPage(index) } },
                        modifier = Modifier
                            .padding(5.dp)
                            .zIndex(1f)
                            .padding(start = if (pagerState.currentPage == 0) APP_HORIZONTAL_DP - padding else 0.dp),
                        text = view,
                    )
                }
            })
    }
}


// 校区选择公共组件
@Composable
fun CampusSelectTab(
    xuanChengContent: @Composable () -> Unit,
    heFeiContent: @Composable () -> Unit = {}  // 默认空实现
) {
    // The labels are remembered once, and their indices must line up with HEFEI_TAB and
    // XUANCHENG_TAB.
    val tabs = remember { listOf("合肥", "宣城") }

    val campus = getCampus()

    // The page opened first is the one matching the campus that getCampus returns.
    val initialPage = when (campus) {
        Campus.XUANCHENG -> XUANCHENG_TAB
        Campus.HEFEI -> HEFEI_TAB
    }

    // The count lambda is remembered and keyed on tabs, which is itself remembered, so the pager
    // sees a stable count of 2.
    val pageCount = remember(tabs) { { tabs.size } }
    // initialPage takes effect only when the pager state is first created. A later change of
    // campus does not move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = pageCount)


    CustomTabRow(pagerState, tabs)

    // Pages are mapped by index. heFeiContent defaults to an empty lambda, so the Hefei page is
    // blank unless it is supplied.
    HorizontalPager(state = pagerState) { page ->
        when (page) {
            HEFEI_TAB -> heFeiContent()
            XUANCHENG_TAB -> xuanChengContent()
        }
    }
}
