/*
 * Page body for a pager. It compares the page index with the tab values: the month tab renders
 * monthCount, and any other page gets a LazyColumn that PageLazyListLambda fills.
 */
package com.taltato.schedule.ui.Activity.card.counts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.ui.Activity.card.counts.main.monthCount

internal class PageContentLambda(
    private val page: Int,
    private val tabMonth: Int,
    private val vm: LoginSuccessViewModel,
    private val tabDay: Int,
    private val tabWeek: Int,
    private val tabTerm: Int,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        if(page == tabMonth){
            monthCount(vm)
        }else{
            LazyColumn(
                content = PageLazyListLambda(page, tabDay, vm, tabWeek, tabTerm)
            )
        }

        // The scaffold padding reaches only this trailing Spacer and is not applied to the content
        // drawn above it.
        Spacer(modifier = Modifier.padding(it))
    }
}
