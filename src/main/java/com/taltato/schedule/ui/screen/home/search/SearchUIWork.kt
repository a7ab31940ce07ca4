/*
 * Composable wrapper that renders the school Work composable, passing no arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.work.Work

@Composable
fun SearchUIWork() {
    Work()
}
