/*
 * Composable wrapper that renders TeacherSearch from the school teacherSearch package, passing no
 * arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.teacherSearch.TeacherSearch

@Composable
fun SearchUITeacherSearch() {
    TeacherSearch()
}
