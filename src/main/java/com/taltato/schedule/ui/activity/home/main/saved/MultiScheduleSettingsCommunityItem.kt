/*
 * A selectable card for a lazy list: tapping it turns friend mode off and stores the community
 * course type's code in the shared selected state. Its label is drawn bold while that code is
 * selected and thin otherwise.
 */
package com.taltato.schedule.ui.activity.home.main.saved

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType

/**
 * Both states are passed in and owned by the caller, so sibling items that share the same selected
 * state see each other's choices.
 */
class MultiScheduleSettingsCommunityItem(
    private val isFriendMode: MutableState<Boolean>,
    private val selected: MutableState<Int>
) {
    @Composable
    operator fun LazyItemScope.invoke(){
        Card(
            modifier = Modifier.size(100.dp,70.dp).padding(horizontal = 4.dp).clickable {
                // Friend mode is cleared together with the selection change, so picking this
                // source always leaves friend mode off.
                isFriendMode.value = false
                selected.value = CourseType.COMMUNITY.code
            }
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Reading selected.value here makes the label recompose when another item changes
                // the selection.
                Text(text = "智慧社区", modifier = Modifier.align(Alignment.Center),
                    fontWeight = if(selected.value == CourseType.COMMUNITY.code) FontWeight.Bold else FontWeight.Thin)
            }
        }
    }
}
