/*
 * Hosts a three-tab launcher screen (page stack, settings, search) under a collapsing top bar that
 * switches tabs and edits the search text, and blurs the content behind it once the page scrolls.
 * The screen owns the tab index and search text, and hands them to the top bar and tabs as read
 * lambdas and setters, so both always see the same values. Helpers here limit where a drawer swipe
 * may start and pull a short label out of a route's query.
 */
package com.taltato.schedule.ui.screen.util

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.util.LocalNavController

import com.taltato.schedule.logic.enumeration.HazeBlurLevel
import com.taltato.schedule.logic.util.storage.DataStoreManager
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.taltato.schedule.ui.util.RouteQueueBean
import com.talvevo.uicommon.style.padding.InnerPaddingHeight

import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

/**
 * Values of the screen's tab state; the state starts at 0, so the screen opens on TAB_STACK.
 */
const val TAB_STACK = 0
const val TAB_SETTINGS = 1
const val TAB_SEARCH = 2

// Consumes pointer events that start outside the allowed area
fun Modifier.limitDrawerSwipeArea(allowedArea: Rect): Modifier = pointerInput(allowedArea) {
    awaitPointerEventScope {
        while (true) {
            // Reading in the Initial pass lets the event be consumed before child elements see it
            // in the Main pass.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // Only the first pointer change is tested; an event with no changes is skipped.
            val change = event.changes.firstOrNull() ?: continue
            if (!allowedArea.contains(change.position)) {
                change.consume()
            }
        }
    }
}

/**
 * An empty string gives false here, and containsChinese also gives false for an empty string.
 */
fun isAllChinese(str: String): Boolean = str.isNotEmpty() && str.all { it.isChinese() }

fun containsChinese(str: String): Boolean = str.any { it.isChinese() }

// Picks a readable label from the route's query parameters
fun getLabel(route: String): String? {
    // With no "?", the whole route is treated as the query, so "home" becomes one param whose key
    // and value are both "home", since substringAfter returns the whole string when "=" is
    // missing.
    val query = route.substringAfter("?")
    if (query.firstOrNull()?.isUpperCase() == true) {
        return null
    }
    for (param in query.split("&")) {
        val key = param.substringBefore("=")
        val value = param.substringAfter("=")
        // Keys match by case-sensitive substring, so "subtitle" counts, and the first matching
        // param wins; for "detail?title=Math&name=X" the result is "Math".
        if (key.contains("title") || key.contains("name") || (key.contains("type") && containsChinese(value))) {
            return value
        }
    }
    return null
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ControlCenterScreen(
    color: Color? = null,
    navController: NavigationController = LocalNavController.current,
    onExit: () -> Unit = { navController.pop() }
) {
    val scrollState = rememberScrollState()
    // True while the column sits at its top; it is shared with the top bar and gates the blur.
    val scroll = remember { derivedStateOf { scrollState.value == 0 } }
    // Blur is on only when the blur setting is on and the content has scrolled off the top.
    val hazeState = rememberHazeState(DataStoreManager.enableHazeBlur.collectAsState(true).value && !scroll.value)
    // A snapshot list, so changes to the global queue recompose StackTab.
    val routeQueue: SnapshotStateList<RouteQueueBean> = GlobalUiStateHolder.routeQueue
    // The page the launchpad was opened on (the one under it); the query is dropped so only the route pattern is compared.
    val currentRoute = navController.stack.getOrNull(navController.stack.lastIndex - 1)?.destination?.key?.substringBefore("?")

    // The search text lives here rather than in SearchTab, so it survives switching tabs while the
    // screen stays composed.
    var input by remember { mutableStateOf("") }
    var tab by remember { mutableIntStateOf(0) }

    // Connected through nestedScroll on the Scaffold, so scrolling the column hides and reveals
    // the bar.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val scope = rememberCoroutineScope()

    // The transparent container lets whatever is behind the screen show through.
    Scaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            ControlCenterTopBar(
                hazeState = hazeState,
                color = color,
                scroll = scroll,
                topAppBarScrollBehavior = topAppBarScrollBehavior,
                scrollState = scrollState,
                tab = { tab },
                onTabChange = { tab = it },
                onExit = onExit,
                currentRoute = currentRoute,
                scope = scope,
                controller = navController,
                input = { input },
                onInputChange = { input = it }
            )
        },
        containerColor = Color.Transparent
    ) { padding ->
        Column(Modifier
            .hazeSource(hazeState)
            .verticalScroll(scrollState)
            .fillMaxSize()) {
            InnerPaddingHeight(padding, true)
            // The three tabs share one Box, so during a crossfade the outgoing and incoming tabs
            // overlap at the top-start corner.
            Box(contentAlignment = Alignment.TopStart) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = tab == TAB_SEARCH,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    SearchTab(input = { input }, onInputChange = { input = it })
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = tab == TAB_SETTINGS,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    SettingsTab(padding = padding)
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = tab == TAB_STACK,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // StackTab gets the route pattern of the page under this screen, the
                    // navigation controller and onExit.
                    StackTab(
                        routeQueue = routeQueue,
                        currentRoute = currentRoute,
                        onExit = onExit,
                        scope = scope,
                        controller = navController
                    )
                }
            }
            InnerPaddingHeight(padding, false)
        }
    }
}

// CJK Unified Ideographs block
fun Char.isChinese(): Boolean = this in '\u4e00' until '\ua000'
