/*
 * Renders the bean entry at a lazy-list index as a card: week, weekday and nodes lead, the course
 * is the headline, the type trails, and teacher, title and location sit below. The class
 * implements the composable LazyItemScope function type, so an instance can be passed directly as
 * lazy-list item content.
 */
package com.taltato.schedule.ui.screen.home.calendar.timetable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.ui.component.container.CardListItem

class TimeTableItemContent(val bean :List<TimeTableItem>): @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        with(itemScope) {
            // The list index is used directly as the bean position, so it must be within bean's
            // bounds.
            val item = bean?.get(index)
            // The weekday name comes from the array by day, so 1 gives 周一, 7 gives 周日 and 0 gives
            // an empty name; day must be non-null and between 0 and 7.
            CardListItem(
                modifier = Modifier.clickable {showToast("正在开发")},
                leadingContent = {
                    Text(text = "${item?.week}周${
                        arrayListOf("", "周一", "周二", "周三", "周四", "周五", "周六", "周日")[item!!.day!!] ?: ""
                    } (${item?.nodes})")
                },
                headlineContent = {
                    Text(item?.course ?: "")
                },
                overlineContent = {
                    Text("${item?.week}周")
                },
                trailingContent = {
                    Row(
                        modifier = Modifier.clickable {
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("${item?.type}")
                    }
                },
                supportingContent = {
                    Column {
                        Text("${item?.teacher ?: ""} ${item?.teacherTitle ?: ""} |  ${item?.location}")
                    }}
            )
        }
    }
}
