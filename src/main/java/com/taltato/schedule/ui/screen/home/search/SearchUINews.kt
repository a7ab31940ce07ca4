/*
 * Composable wrapper that renders the school News composable, passing no arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.news.News

@Composable
fun SearchUINews() {
    News()
}
