/*
 * A centered label inside a column that takes no clicks of its own; it only reads the shared
 * selected state and shows bold text when that state equals NEXT.
 */
package com.taltato.schedule.ui.activity.home.main.saved

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

class MultiScheduleSettingsNextTermLabel(
    private val selected: MutableState<Int>
) {
    @Composable
    operator fun ColumnScope.invoke(){
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Any other value, including the course type codes the cards store, gives the thin
            // weight.
            Text(text = "下学期", modifier = Modifier.align(Alignment.Center),
                fontWeight = if(selected.value == NEXT) FontWeight.Bold else FontWeight.Thin)
        }
    }
}
