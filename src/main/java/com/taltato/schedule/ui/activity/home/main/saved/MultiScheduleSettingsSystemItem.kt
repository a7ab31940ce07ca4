/*
 * A selectable card for a lazy list that stores the JXGLSTU course type's code in the shared
 * selected state and clears friend mode when tapped. Its label weight follows whether that code is
 * selected.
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

class MultiScheduleSettingsSystemItem(
    private val isFriendMode:MutableState<Boolean>,
    private val selected: MutableState<Int>
) {
    @Composable
    operator fun LazyItemScope.invoke(){
        Card(
            modifier = Modifier.size(100.dp,70.dp).padding(horizontal = 4.dp).clickable {
                isFriendMode.value = false
                selected.value = CourseType.JXGLSTU.code
            }
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Tapping an already selected card writes the same code again, so the label stays
                // bold.
                Text(text = "教务系统", modifier = Modifier.align(Alignment.Center), fontWeight = if(selected.value == CourseType.JXGLSTU.code) FontWeight.Bold else FontWeight.Thin)
            }
        }
    }
}
