/*
 * Shows the entry after index, so index 2 reads list[3]; index must stay below list.size - 1.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.Composable

import com.talvevo.common.ui.component.text.ScrollText

data class GradeInfoItemSecond(
    private val list:List<String>,
    private val index:Int
){
    @Composable
    fun invoke() {
        ScrollText(text = list[index + 1])
    }
}
