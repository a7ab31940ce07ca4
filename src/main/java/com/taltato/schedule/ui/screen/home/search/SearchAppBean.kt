/*
 * Holds one search entry: an id, a keyword, composable content to render, an optional route and a
 * flag.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable

data class SearchAppBean(
    val id: Int,
    val searchKeyWord: String,
    val ui: @Composable () -> Unit,
    val route: String? = null,
    val isHigh: Boolean = false
)
