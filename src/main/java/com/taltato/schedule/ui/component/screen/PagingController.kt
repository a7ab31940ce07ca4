/*
 * Overlays paging buttons on the bottom of a Box over a lazy list, and swaps them for a single
 * scroll-to-top button once the list leaves its top. A derived isAtTop flag, read from the
 * LazyListState, drives four AnimatedVisibility blocks. The previous, page-label and next buttons
 * show only at the top, and the scroll-to-top button shows only away from it. Page changes are not
 * applied here; the wanted page number is handed to the caller's nextPage or previousPage
 * callback, and currentPage is expected to be updated by the caller.
 */
package com.taltato.schedule.ui.component.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.util.navigation.AppAnimationManager
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import kotlinx.coroutines.launch

@Composable
fun BoxScope.PagingController(
    listState: LazyListState,
    currentPage: Int,
    withNavigationBarsPadding: Boolean = true,
    nextPage: (Int) -> Unit,
    previousPage: (Int) -> Unit,
    modifier: Modifier = Modifier,
){
    // derivedStateOf makes this recompose only when the offset crosses zero, not on every scrolled
    // pixel. Both the first visible item's index and its offset are checked.
    val isAtTop = remember {
        derivedStateOf {
            // The top means exactly index 0 with offset 0, so scrolling the first item by even one
            // pixel already hides the paging buttons.
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }
    // Scrolls launched from this scope belong to this composition and are cancelled when it
    // leaves, so the animated scroll cannot outlive the screen.
    val scope = rememberCoroutineScope()
    // Each of the four blocks applies the same caller modifier before its own alignment and
    // padding, so that modifier takes effect once per button.
    AnimatedVisibility(
        visible = isAtTop.value,
        modifier = modifier
            .align(Alignment.BottomStart)
            .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP)
            .then(if (withNavigationBarsPadding) Modifier.navigationBarsPadding() else Modifier),
        enter = AppAnimationManager.centerFadeAnimation.enter,
        exit = AppAnimationManager.centerFadeAnimation.exit,
    ) {
        // currentPage is a key because the lambda captures it; without the key, the remembered
        // lambda would keep requesting the page before the first one shown. Pages count from 1:
        // with currentPage 3 it calls previousPage(2), and with 1 it only shows a toast.
        val onClick = remember(currentPage,previousPage) {
            {
                if (currentPage > 1){
                    previousPage(currentPage - 1)
                }else{
                    showToast("第一页")
                }
            }
        }
        FloatingActionButton(onClick = onClick) {
            Text("上一页")
        }
    }
    AnimatedVisibility(
        visible = isAtTop.value,
        modifier = modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP)
            .then(if (withNavigationBarsPadding) Modifier.navigationBarsPadding() else Modifier),
        enter = AppAnimationManager.centerFadeAnimation.enter,
        exit = AppAnimationManager.centerFadeAnimation.exit,
    ) {
        // The label button passes the fixed value 1 to nextPage, not a value derived from
        // currentPage.
        val onClick = remember(nextPage) {
            ({
                nextPage(1)
            })
        }
        ExtendedFloatingActionButton(onClick = onClick) {
            Text("第${currentPage}页")
        }
    }

    AnimatedVisibility(
        visible = isAtTop.value,
        modifier = modifier
            .align(Alignment.BottomEnd)
            .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP)
            .then(if (withNavigationBarsPadding) Modifier.navigationBarsPadding() else Modifier),
        enter = AppAnimationManager.centerFadeAnimation.enter,
        exit = AppAnimationManager.centerFadeAnimation.exit,
    ) {
        // No upper bound is checked here: with currentPage 3 it calls nextPage(4), and any limit
        // is left to the callback.
        val onClick = remember(nextPage,currentPage) {
            ({
                nextPage(currentPage + 1)
            })
        }
        FloatingActionButton(onClick = onClick) {
            Text("下一页")
        }
    }

    // This shares the BottomEnd corner with the next button, but its visibility is the inverse of
    // theirs, so at rest only one of the two is shown there.
    AnimatedVisibility(
        visible = !isAtTop.value,
        modifier = modifier
            .align(Alignment.BottomEnd)
            .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP)
            .then(if (withNavigationBarsPadding) Modifier.navigationBarsPadding() else Modifier),
        enter = AppAnimationManager.centerFadeAnimation.enter,
        exit = AppAnimationManager.centerFadeAnimation.exit,
    ) {
        val onClick: () -> Unit = remember(scope,listState) {
            {
                scope.launch {
                    listState.animateScrollToItem(0)
                }
            }
        }
        FloatingActionButton(onClick = onClick) {
            Text("回顶部")
        }
    }
}

@Composable

fun PaddingForPageControllerButton(

) {
    // Takes a fixed 85dp of height and draws nothing.
    Spacer(
        modifier = Modifier.height(85.dp),
    )
}
