/*
 * Turns a GPA string into a short label and shows it as ScrollText.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.Composable

import com.talvevo.common.ui.component.text.ScrollText

data class GradeInfoGpaText(
    private val gpa:String
){
    @Composable
    fun invoke() {
        ScrollText(
            text =
            when {
                (gpa == "4.3") -> "满绩"
                (gpa == "4") -> "优秀"
                (gpa.toFloat() >= 3) -> "不错"
                (gpa == "0") -> "挂科"
                else -> "薄弱"
            }
        )
    }
}
