/*
 * Draws the tab strip above a horizontal pager, choosing a fixed-width or a scrolling Material tab
 * row from the number and total length of the titles. Both variants read the shared PagerState.
 * The selected tab follows currentPage, and a rounded secondaryContainer pill behind the tabs
 * slides between tab positions as the pager's offset fraction changes mid-swipe. Tapping a tab
 * launches an animated pager scroll to that page, which then moves the pill and bolds the new
 * title.
 */
package com.taltato.schedule.ui.component.screen.pager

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
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.zIndex
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import kotlinx.coroutines.launch

@Composable
fun CustomTabRow(pagerState: PagerState, titles: List<String>){
    // The scrolling row is used only when there are more than four titles and the list's toString
    // text, brackets and ", " separators included, is longer than 25 characters. For five titles
    // the brackets and separators add 10, so five 3-letter titles give exactly 25 and stay on the
    // sliding row, while five 4-letter titles give 30 and scroll.
    if (titles.size > 4 && titles.toString().length > 10 * 2 + 5){
        CustomScrollTabRow(pagerState, titles)
    }else {
        // With four or fewer titles, or short ones, every tab gets an equal share of the width.
        CustomSlidingTabRow(pagerState, titles)
    }
}

// the sliding tab row
@Composable
private fun CustomSlidingTabRow(pagerState: PagerState, titles: List<String>, horizontalPadding: Dp = 10.dp) {
    // The scope is tied to this composition, so the suspend pager scroll started from a tab click
    // has somewhere to run and is cancelled when the row leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The outer padding and the pill's APP_HORIZONTAL_DP - horizontalPadding inset add up, so
    // measured from the Column's outer edge the pill starts at indicatorStart + APP_HORIZONTAL_DP.
    Column(
        modifier = Modifier
            .background(Color.Transparent)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator splits currentPage + currentPageOffsetFraction into a tab index and a
        // fraction and lerps both pill edges toward the next tab. For example, page 2 dragged back
        // by 0.3 gives 1.7, index 1 and fraction 0.7. End padding is measured back from the last
        // tab's right edge. With four 80dp tabs at position 1.5, the start is lerp(80, 160, 0.5) =
        // 120 and the end is 320 - lerp(160, 240, 0.5) = 120, so the pill spans 120 to 200 before
        // the extra inset. A missing next tab reads as 0dp, which only matters when the fraction
        // is non-zero.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Transparent,
            indicator = { tabPositions ->
                // page position including the swipe offset, split into tab index and fraction
                val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
                val positionIndex = position.toInt()
                val currentTabStart: Dp = tabPositions.getOrNull(positionIndex)?.left ?: 0.dp
                val nextTabStart: Dp = tabPositions.getOrNull(positionIndex + 1)?.left ?: 0.dp
                val fraction = position - positionIndex

                val indicatorStart = lerp(
                    currentTabStart,
                    nextTabStart,
                    fraction
                )

                val currentTabEnd: Dp = tabPositions.lastOrNull()?.right ?: 0.dp
                val prevTabEnd: Dp = tabPositions.getOrNull(positionIndex)?.right ?: 0.dp
                val nextTabEnd: Dp = tabPositions.getOrNull(positionIndex + 1)?.right ?: 0.dp

                val indicatorEnd = currentTabEnd - lerp(
                    prevTabEnd,
                    nextTabEnd,
                    fraction
                )

                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = indicatorStart + APP_HORIZONTAL_DP - horizontalPadding,
                            end = indicatorEnd + APP_HORIZONTAL_DP - horizontalPadding
                        )  //10dp指start&end padding
                        .fillMaxHeight()
                        .padding(vertical = 4.5.dp)
                        .background(
                            color = MaterialTheme.colorScheme.secondaryContainer,
                            shape = MaterialTheme.shapes.medium
                        )
                        .zIndex(0f)
                )
            },
            divider = {},
            tabs = {
                titles.forEachIndexed { index, item ->
                    val selected = pagerState.currentPage == index
                    // The tab is inset 5dp and clipped to the medium shape, so its press ripple
                    // takes the same rounded shape as the pill. A click animates the pager instead
                    // of setting the page directly.
                    Tab(
                        selected = selected,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        modifier = Modifier
                            .padding(5.dp)
                            .zIndex(1f)
                            .clip(MaterialTheme.shapes.medium)
                            .background(color = Color.Transparent, shape = MaterialTheme.shapes.medium),
                        text = {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ){
                                // Selection follows currentPage, which switches at the halfway
                                // point of a swipe, so the bold moves to the next title while the
                                // pill is still sliding.
                                Text(
                                    item,
                                    textAlign = TextAlign.Center,
                                    fontWeight = if (!selected) FontWeight.Normal else FontWeight.Bold
                                )
                            }
                        }
                    )
                }
            }
        )
    }
}

// the scroll tab row
@Composable
private fun CustomScrollTabRow(pagerState: PagerState, titles: List<String>, horizontalPadding: Dp = 10.dp) {
    // The scope serves the same purpose as in the sliding row: it lets tab clicks launch the
    // suspend animateScrollToPage.
    val coroutineScope = rememberCoroutineScope()

    // Unlike the sliding row, this Column adds no outer padding, so horizontalPadding only enters
    // the inset arithmetic here.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ScrollableTabRow lets each tab take its own width and scrolls to keep the selected tab
        // visible. With edgePadding at 0, the first tab's extra start padding is the only leading
        // gap. The indicator computes the pill edges exactly as the sliding row does, but here the
        // pill sits in a Row between optional Spacers and uses 5dp vertical padding.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Transparent,
            contentColor = TabRowDefaults.primaryContentColor,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                // page position including the swipe offset, split into tab index and fraction
                val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
                val positionIndex = position.toInt()
                val currentTabStart: Dp = tabPositions.getOrNull(positionIndex)?.left ?: 0.dp
                val nextTabStart: Dp = tabPositions.getOrNull(positionIndex + 1)?.left ?: 0.dp
                val fraction = position - positionIndex

                val indicatorStart = lerp(
                    currentTabStart,
                    nextTabStart,
                    fraction
                )

                val currentTabEnd: Dp = tabPositions.lastOrNull()?.right ?: 0.dp
                val prevTabEnd: Dp = tabPositions.getOrNull(positionIndex)?.right ?: 0.dp
                val nextTabEnd: Dp = tabPositions.getOrNull(positionIndex + 1)?.right ?: 0.dp

                val indicatorEnd = currentTabEnd - lerp(
                    prevTabEnd,
                    nextTabEnd,
                    fraction
                )

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The first tab gets an extra start inset of this width; while page 0 is
                    // selected, this Spacer moves the pill by the same width.
                    if (pagerState.currentPage == 0){
                        Spacer(modifier = Modifier.width(APP_HORIZONTAL_DP - horizontalPadding))
                    }

                    // The pill is inset by APP_HORIZONTAL_DP - horizontalPadding on both sides of
                    // the lerped span, which is the same amount the first tab gets as extra start
                    // padding.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = indicatorStart + APP_HORIZONTAL_DP - horizontalPadding,
                                end = indicatorEnd + APP_HORIZONTAL_DP - horizontalPadding
                            )  //10dp指start&end padding
                            .fillMaxHeight()
                            .padding(vertical = 5.dp)
                            .background(
                                color = MaterialTheme.colorScheme.secondaryContainer,
                                shape = MaterialTheme.shapes.medium
                            )
                            .zIndex(0f)
                    )

                    // This trailing Spacer mirrors the leading one, but it appears only on the
                    // last page and is placed after the fillMaxWidth pill.
                    if (pagerState.currentPage == titles.size - 1){
                        Spacer(modifier = Modifier.width(APP_HORIZONTAL_DP - horizontalPadding))
                    }
                }
            },
            divider = {},
            tabs = {
                titles.forEachIndexed { index, item ->
                    val selected = pagerState.currentPage == index
                    // The start inset below widens only the first tab, on every page.
                    Tab(
                        selected = selected,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        modifier = Modifier
                            .padding(5.dp)
                            .zIndex(1f)
                            .padding(start = if (index == 0) APP_HORIZONTAL_DP - horizontalPadding else 0.dp)
                            .clip(MaterialTheme.shapes.medium)
                            .background(color = Color.Transparent, shape = MaterialTheme.shapes.medium),
                        text = {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ){
                                // The weight switches to bold under the same currentPage rule as
                                // in the sliding row.
                                Text(
                                    item,
                                    textAlign = TextAlign.Center,
                                    fontWeight = if (!selected) FontWeight.Normal else FontWeight.Bold
                                )
                            }
                        }
                    )
                }
            }
        )
    }
}
