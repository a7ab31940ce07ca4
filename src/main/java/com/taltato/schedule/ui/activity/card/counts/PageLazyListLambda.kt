/*
 * Fills the LazyColumn for pages other than the month tab. The day tab lists one todayCount row
 * per entry of BillItem(vm), or a centered placeholder when that list is empty. The week and term
 * tabs always show that same placeholder.
 */
package com.taltato.schedule.ui.Activity.card.counts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.ui.Activity.card.bills.main.BillItem

internal class PageLazyListLambda(
    private val page: Int,
    private val tabDay: Int,
    private val vm: LoginSuccessViewModel,
    private val tabWeek: Int,
    private val tabTerm: Int,
) : LazyListScope.() -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Tabs are checked in the order day, week, term. A page matching none of them adds no
        // items, so the list stays empty.
        if(page == tabDay){
            // BillItem(vm) is evaluated again below for the row count, so the empty check and the
            // count come from separate calls.
            if(BillItem(vm).isEmpty()){
                lazyColumn.item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 27.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ){
                        Text(text =  "无校园卡记录")
                    }
                }
            } else {
                // Only the size is passed, and TodayCountItemLambda looks up each row through vm
                // by index. For example, a size of 3 yields rows 0, 1 and 2.
                lazyColumn.items(BillItem(vm).size, itemContent = TodayCountItemLambda(vm))
            }
        } else if (page == tabWeek) {
            lazyColumn.item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 27.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(text =  "无校园卡记录")
                }
            }
        } else if (page == tabTerm) {
            lazyColumn.item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 27.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(text =  "无校园卡记录")
                }
            }
        }
    }
}
