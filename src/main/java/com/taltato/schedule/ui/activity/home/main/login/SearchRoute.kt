/*
 * Supplies the search destination by capturing the network and UI view models, padding and the
 * search text state. When invoked, it builds a Scaffold whose content is a SearchContent made from
 * those same values. Control runs from this route to the Scaffold, then to SearchContent, then to
 * SearchScreen, all on the Composer passed to invoke.
 */
package com.taltato.schedule.ui.activity.home.main.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel

import kotlin.jvm.functions.Function4

/**
 * searchText is handed on as the MutableState itself rather than its value, so SearchContent reads
 * the latest text each time it runs.
 */
class SearchRoute(
    private val vm: NetWorkViewModel,
    private val innerPadding: PaddingValues,
    private val uiViewModel: UIViewModel,
    private val searchText: MutableState<String>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {  // 实现类型化接口
    /**
     * A new SearchContent is built on every invocation, but it holds only references, so it sees
     * the same view models and state each time.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composition: Int
    ) {
        // 以传入的 composer 执行可组合内容
        val content: @Composable () -> Unit = {
            Scaffold(
                content = SearchContent(
                    vm = vm,
                    innerPadding = innerPadding,
                    uiViewModel = uiViewModel,
                    searchText = searchText
                ) as @Composable (PaddingValues) -> Unit
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
