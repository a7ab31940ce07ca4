/*
 * Draws one saved course table as a selectable card in the multi-schedule settings row. A tap
 * turns friend mode off and stores this card's slot number as the selection. A long press copies
 * the item's title and id into shared state and raises the delete dialog, which
 * deleteSelectedCourse later acts on. The selection holds a slot number, not a database id, so the
 * highlight compares against the offset index.
 */
package com.taltato.schedule.ui.activity.home.calendar.multi

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.db.entity.CustomCourseTableSummary

class MultiScheduleSettingsCourseItem(
    private val selectedColor: CardColors, private val normalColor: CardColors,
    private val customList: MutableState<List<CustomCourseTableSummary>>,
    private val selectedDelTitle: MutableState<String>, private val selectedDelId: MutableIntState,
    private val showDialog: MutableState<Boolean>,
    private val isFriendMode: MutableState<Boolean>, private val selected: MutableIntState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is past the end of the current list.
        val item = customList.value[index]
        // Slots for list entries start at 4, so index 0 maps to 4 and index 2 to 6. Both the
        // highlight and the click use this value.
        val id = index + 4
        OutlinedCard(
            modifier = Modifier
                .size(100.dp, 70.dp)
                .padding(horizontal = 4.dp, vertical = 0.dp)
                .combinedClickable(onLongClick = remember(item) {
                    {
                        // The lambda is keyed on item, so a changed entry at this index rebuilds
                        // it with the new title and id.
                        selectedDelTitle.value = item.title
                        selectedDelId.intValue = item.id
                        showDialog.value = true
                    }
                }, onClick = remember(id) { { selectCourse(id, isFriendMode, selected) } }),
            colors = if (selected.intValue == id) selectedColor else normalColor
        ) { CourseItemContent(item, id, selected) }
    }

    private fun selectCourse(id: Int, isFriendMode: MutableState<Boolean>, selected: MutableIntState) {
        // Choosing a course here always switches friend mode off before storing the slot.
        isFriendMode.value = false
        selected.intValue = id
    }

}
