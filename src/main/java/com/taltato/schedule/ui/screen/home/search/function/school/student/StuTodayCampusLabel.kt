package com.taltato.schedule.ui.screen.home.search.function.school.student

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of the button that opens the student site in the browser. */
@Composable
fun StuTodayCampusLabel() {
    Text("网页版")
}
