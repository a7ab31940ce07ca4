/*
 * Renders the search screen as a Scaffold content slot: given the Scaffold's padding argument and
 * a Composer, it runs SearchScreen with the captured view models, padding and the current search
 * text.
 */
package com.taltato.schedule.ui.activity.home.main.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.taltato.schedule.ui.activity.home.search.main.SearchScreen
import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel

import kotlin.jvm.functions.Function3

/**
 * searchText is read through .value inside the lambda, so SearchScreen receives a plain String and
 * has no way to write back into the state.
 */
class SearchContent(
    private val vm: NetWorkViewModel,
    private val innerPadding: PaddingValues,
    private val uiViewModel: UIViewModel,
    private val searchText: MutableState<String>,
) : Function3<PaddingValues, Composer, Int, Unit> {  // 实现类型化接口
    /**
     * SearchScreen is given the innerPadding captured at construction and false as its second
     * argument, in that fixed order.
     */
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        i: Int
    ) {
        // 以传入的 composer 执行可组合内容
        val content: @Composable () -> Unit = {
            SearchScreen(
                vm,
                false,
                innerPadding,
                uiViewModel,
                searchText.value
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
