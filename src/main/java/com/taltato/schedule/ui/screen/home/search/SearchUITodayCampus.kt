/*
 * Composable wrapper that renders ToadyCampus from the school student package, passing no
 * arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.student.ToadyCampus

@Composable
fun SearchUITodayCampus() {
    ToadyCampus()
}
