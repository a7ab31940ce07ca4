/*
 * Shows a composable icon chosen by the numeric value of the GPA string, a happy face when it is
 * at least 3 and a sad face otherwise.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.taltato.schedule.R

data class GradeInfoGpaIcon(
    private val gpa:String
){
    @Composable
    fun invoke() {
        Icon(
            painter = painterResource(
                id = if (gpa.toFloat() >= 3f)
                    R.drawable.sentiment_very_satisfied
                else R.drawable.sentiment_dissatisfied),
            contentDescription = ""
        )
    }
}
