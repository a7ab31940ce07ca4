/*
 * Shows the list entry at index as ScrollText; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.Composable

import com.talvevo.common.ui.component.text.ScrollText

data class GradeInfoItemFirst(
    private val list:List<String>,
    private val index:Int
){
    @Composable
    fun invoke() {
        ScrollText(text = list[index])
    }
}
