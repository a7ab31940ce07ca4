/*
 * Item content for the day tab's list. For each index the LazyColumn passes, it renders todayCount
 * with the shared view model and ignores the item scope.
 */
package com.taltato.schedule.ui.Activity.card.counts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.ui.Activity.card.bills.todayCount

internal class TodayCountItemLambda(
    private val vm: LoginSuccessViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        todayCount(vm, index)
    }
}
