/*
 * Renders one entry of a lazy list as two cards stacked in a column, followed by a spacer. The
 * first card shows course details taken from the held sheet. The second card shows a list item
 * whose click handler is built by courseItemClick from the lesson list, the sheet and two mutable
 * states. Those states come from the caller, so any change the handler makes to them reaches
 * whatever the caller composes from them.
 */
package com.taltato.schedule.ui.Activity.success.calendar.nonet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.datamodel.Community.courseDetailDTOList
import com.taltato.schedule.logic.datamodel.Jxglstu.lessons

/**
 * Holds the sheet, the lesson list and two shared states for the lifetime of the instance, so each
 * composition renders the same course.
 */
class CourseDetailItem(
    private val sheet: courseDetailDTOList,
    private val list: List<lessons>,
    private val showBottomSheetTotalCourse: MutableState<Boolean>,
    private val numItem: MutableState<Int>
) {
    /**
     * Invoking the instance inside a lazy list's item block composes the whole entry.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each card has 5 dp of vertical padding, so the two cards end up 10 dp apart.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 5.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
                    shape = MaterialTheme.shapes.medium
                ) {
                    courseInfoContent(sheet)
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 5.dp)
                        .clickable { },
                    elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
                    shape = MaterialTheme.shapes.medium
                ) {
                    // courseItemClick runs again on every recomposition, and the function it
                    // returns becomes the list item's onClick.
                    ListItem(
                        headlineContent = { courseHeadline() },
                        modifier = Modifier.clickable(
                            onClick = courseItemClick(
                                list,
                                sheet,
                                showBottomSheetTotalCourse,
                                numItem
                            )
                        ),
                        leadingContent = { courseLeading() }
                    )
                }
                // Adds 10 dp below the second card, on top of its 5 dp padding, so each entry
                // stands apart from the next one.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
