/*
 * Renders one of two pager pages, each a vertical list of item builders that are handed the
 * constructor's shared padding, coroutine scope, context, webVpn flag and cookie state. Inside a
 * page, an input state and a nullable result state are created, and later items receive them in
 * list order. Page indices other than 0 and 1 leave the box empty.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.webvpn

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the values every page needs, so the composable extension takes only the page index.
 */
class WebVpnPageContent(
    private val innerPadding: PaddingValues,
    private val scope: CoroutineScope,
    private val webVpn: Boolean,
    private val context: Context,
    private val cookies: State<String>
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                when (page) {
                    0 -> {
                        // Each page keeps its own input and result state
                        val sudrmEmailPassword = remember { mutableStateOf("") }
                        // Starts as null. The third item receives both states and the fourth reads
                        // this one, which links the items in order.
                        val wfUrl = remember { mutableStateOf<String?>(null) }
                        LazyColumn {
                          // The padding goes to the first and last items rather than to the
                          // LazyColumn itself.
                          item { page0Item1()(innerPadding) }
                          item { page0Item2()(sudrmEmailPassword) }
                          item { page0Item3()(sudrmEmailPassword, wfUrl) }
                          // Passes the State object rather than its current string, so the item
                          // can read later cookie values.
                          item { page0Item4()(wfUrl, scope, webVpn, context, cookies) }
                          item { page0Item5()(webVpn) }
                          item { page0Item6()(innerPadding) }
                        }
                    }
                    1 -> {
                        // Kept across recompositions of this branch only; its text is separate
                        // from page 0's state.
                        val idNumberState = remember { mutableStateOf("") }
                        val passwordState = remember { mutableStateOf<String?>(null) }
                        LazyColumn {
                          item { page1Item1()(innerPadding) }
                          item { page1Item2()(idNumberState) }
                          item { page1Item3()(idNumberState, passwordState) }
                          // Unlike page 0, this item gets no cookie state or webVpn flag.
                          item { page1Item4()(passwordState, scope, context) }
                          item { page1Item5()(innerPadding) }
                        }
                    }

                }
            }
    }
}
