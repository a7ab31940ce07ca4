/*
 * Draws paging floating buttons over a list inside a Box: previous at bottom start, a page label
 * at bottom center and next at bottom end, all shown only while the list rests at its very top. No
 * page state is kept here; the caller receives the target page number through nextPage or
 * previousPage and must pass the new currentPage back in. With showPlusOne set, a scroll-to-top
 * button takes the bottom end spot once the list moves away from the top.
 * PaddingForPageControllerButton gives blank space so list content can clear the buttons.
 */
package com.taltato.schedule.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.util.NavigateAnimationManager
import kotlinx.coroutines.launch

@Composable
fun BoxScope.PagingController(
    listState: LazyListState,
    currentPage:Int,
    showPlusOne:Boolean=false,
    nextPage:(Int) -> Unit,
    previousPage:(Int) -> Unit,
    modifier: Modifier= Modifier
){
    // The paging buttons are only shown while the list is scrolled to the very top
    val firstItemAtTop by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 }  }

    // The caller's modifier is reused for every button, and each one adds its own alignment and
    // padding to it.
    AnimatedVisibility(
        modifier = modifier
            .align(Alignment.BottomStart)
            .padding(horizontal = appHorizontalDp() , vertical = appHorizontalDp()),
        visible = firstItemAtTop,
        enter = NavigateAnimationManager.centerFadeAnimation.enter,
        exit = NavigateAnimationManager.centerFadeAnimation.exit
    ) {
        // Pages count from 1: on page 3 this requests page 2, but on page 1 it shows a toast and
        // calls nothing.
        FloatingActionButton(
            onClick = {
                if (currentPage>1) previousPage(currentPage-1)
                else showToast("第一页")
            }
        ) { Icon(Icons.AutoMirrored.Filled.ArrowBack,"上一页") }
    }
    AnimatedVisibility(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .padding(horizontal = appHorizontalDp() , vertical = appHorizontalDp()),
        visible = firstItemAtTop,
        enter = NavigateAnimationManager.centerFadeAnimation.enter,
        exit = NavigateAnimationManager.centerFadeAnimation.exit
    ) {
        // Sends the caller back to page 1 through nextPage rather than previousPage.
        ExtendedFloatingActionButton(
            onClick = {
                nextPage(1)
            }
        ) {
            Text("第${currentPage}页")
        }
    }
    AnimatedVisibility(
        modifier = modifier
            .align(Alignment.BottomEnd)
            .padding(horizontal = appHorizontalDp() , vertical = appHorizontalDp()),
        visible = firstItemAtTop,
        enter = NavigateAnimationManager.centerFadeAnimation.enter,
        exit = NavigateAnimationManager.centerFadeAnimation.exit
    ) {
        // No upper limit is checked here, so the caller must handle a request past the last page.
        FloatingActionButton(
            onClick = {
                nextPage(currentPage+1)
            }
        ) { Icon(Icons.AutoMirrored.Filled.ArrowForward,"下一页") }
    }

    if (showPlusOne)
        // The remembered scope supplies launch, because animateScrollToItem is a suspend call and
        // cannot run directly inside onClick.
        with(rememberCoroutineScope()) {
            // Visibility is the inverse of firstItemAtTop, so this button never shows together
            // with the next button that shares its corner.
            AnimatedVisibility(
                modifier = modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = appHorizontalDp() , vertical = appHorizontalDp()),
                visible = !firstItemAtTop,
                enter = NavigateAnimationManager.centerFadeAnimation.enter,
                exit = NavigateAnimationManager.centerFadeAnimation.exit
            ) {

                FloatingActionButton(
                    onClick = {
                        launch { listState.animateScrollToItem(0) }
                    }){
                    Icon(Icons.Filled.KeyboardArrowUp,"回到顶部")
                }
            }



        }

}

@Composable
fun PaddingForPageControllerButton(){
    // Fixed height meant to reserve room under the list for the floating buttons.
    Spacer(Modifier.height(85.dp))
}
