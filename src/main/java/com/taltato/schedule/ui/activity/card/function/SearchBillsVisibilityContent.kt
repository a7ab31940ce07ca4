/*
 * Lays out the bill-search screen inside an animated-visibility scope as a single lazy list with a
 * header row, one row per search result and a footer row. The header and footer receive the same
 * input, loading and page state holders, so changes made in one are seen by the other.
 */
package com.taltato.schedule.ui.Activity.card.function

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

@Composable
fun AnimatedVisibilityScope.SearchBillsVisibilityContent(
    input: MutableState<String>,
    clicked: MutableState<Boolean>,
    vm: LoginSuccessViewModel,
    auth: String,
    loading: MutableState<Boolean>,
    page: MutableState<Int>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn{
            item {
                SearchBillsHeader(
                    input,
                    clicked,
                    vm,
                    auth,
                    loading,
                    page
                )
            }
            // The row count comes from searchBillsItems(vm).size, and each row gets only the view
            // model and its index.
            items(searchBillsItems(vm).size) { index ->
                SearchBillsItem(
                    vm, index
                )
            }
            // The footer is the last item, placed after every result row.
            item {
                SearchBillsFooter(
                    vm,
                    auth,
                    page, loading,
                    input
                )
            }
        }
    }
}
