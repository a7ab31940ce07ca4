/*
 * Lists a course's known facts as labelled rows, leaving out the optional ones that are null.
 */
package com.taltato.schedule.ui.screen.home.calendar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A course's detail: its name, code, place and the timetable it came from (whichever are known). */
@Composable
fun CourseDetailApiScreen(courseName: String, courseCode: String?, place: String?, type: String?) {
    // listOfNotNull drops each pair whose value was null; e.g. with only a name and a place known
    // there are two rows.
    val rows = listOfNotNull(
        "课程" to courseName,
        courseCode?.let { "课程代码" to it },
        place?.let { "地点" to it },
        type?.let { "来源" to it },
    )
    LazyColumn(Modifier.fillMaxSize()) {
        // Rows are addressed by index into the fixed pair list.
        items(rows.size) { index ->
            ListItem(overlineContent = { Text(rows[index].first) }, headlineContent = { Text(rows[index].second) })
        }
    }
}
