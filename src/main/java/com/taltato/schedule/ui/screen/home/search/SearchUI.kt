/*
 * Draws the search tab. It reads the saved card order from DataStore, sorts and filters the card
 * list on every recomposition, and lays the result out in an adaptive grid under a full-width
 * recommendation region. The keyword filters only while the search field is visible.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/**
 * 查询中心: a card for each function in the saved order; while [showSearch] is on (the top bar's
 * Search), a keyword field keeps the cards whose searchKeyWord holds it.
 */
@Composable
fun SearchUI(showSearch: Boolean) {
    // Starts as an empty list until the flow emits, so the first frame shows every card in
    // declaration order.
    val order by DataStoreManager.searchSort.collectAsState(emptyList())
    var input by rememberSaveable { mutableStateOf("") }
    // Hiding the field clears the filter without erasing the typed text, which rememberSaveable
    // also keeps across configuration changes; an empty keyword matches every card.
    val keyWord = if (showSearch) input.trim() else ""
    val apps = sortedSearchApps(order).map { it.first }.filter { it.searchKeyWord.contains(keyWord, ignoreCase = true) }
    Column(Modifier.fillMaxSize()) {
        if (showSearch) {
            TextField(
                value = input,
                onValueChange = { input = it },
                leadingIcon = { SearchUIIcon() },
                placeholder = { Text("搜索功能") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = APP_HORIZONTAL_DP)
            )
        }
        LazyVerticalGrid(GridCells.Adaptive(150.dp), Modifier.fillMaxSize()) {
            item(span = { GridItemSpan(maxLineSpan) }) { RecommendRegionUI() }
            // Keying by id lets the grid keep each card's state when the order or the filter
            // changes.
            items(apps, key = { it.id }) { it.ui() }
        }
    }
}
