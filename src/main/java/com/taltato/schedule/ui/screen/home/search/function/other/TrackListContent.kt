/*
 * Shows a loaded list of GitHub issues as a scrolling column of cards, with header, toggle, AI
 * search, new-issue button and bottom padding rows around them, and a paging control drawn over
 * the column. The caller owns every state object: uiState supplies the issues, displayAll filters
 * them, displayCompactly trims each card, listState is shared by the column and PagingController,
 * and page is read and written by the paging callbacks. Tapping a card launches trackIssueAction
 * in the caller's scope.
 */
package com.taltato.schedule.ui.screen.home.search.function.other

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.taltato.schedule.network.api.model.response.json.github.GithubIssueResponse
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.container.cardNormalColor
import com.taltato.schedule.ui.component.network.UrlImage
import com.taltato.schedule.ui.component.screen.PagingController
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.style.padding.InnerPaddingHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TrackListContent(
    uiState: State<NetworkUiState<List<GithubIssueResponse>>>,
    displayAll: MutableState<Boolean>,
    listState: LazyListState,
    innerPadding: PaddingValues,
    scope: CoroutineScope,
    context: Context,
    displayCompactly : MutableState<Boolean>,
    page : MutableIntState
) {

    // Unchecked cast, so this may only be called while uiState holds Success; any other state
    // throws ClassCastException.
    val success = uiState.value as NetworkUiState.Success<List<GithubIssueResponse>>
    // Newest updates first; closed issues only when "display all" is on
    val list = success.data.sortedByDescending { it.updatedTime }.filter { displayAll.value || it.stateOpen }

    Box(Modifier.fillMaxSize()) {
        LazyColumn(state = listState) {
            item { TrackListHeader(innerPadding) }
            item { ShowAllIssusSwitch() }
            item { TrackAISearch() }
            // Keying by issue number keeps each card's identity when sorting or the filter
            // changes; Compose requires these keys to be unique, so duplicate numbers would throw.
            items(list.size, { list[it].number }) { index ->
                list[index].apply {
                    // Shadows the issue's numeric field inside this block, so issue 42 yields
                    // "#42" for trackIssueAction.
                    val number = "#$number"
                    // Closed issues are struck through, which only shows when displayAll lets them
                    // in.
                    val textDecoration = if (stateOpen) TextDecoration.None else TextDecoration.LineThrough
                    CustomCard(
                        modifier = Modifier.clickable { scope.launch{ trackIssueAction(context, this@apply, number) } },
                        color = cardNormalColor(),
                    ) {
                        TransplantListItem(
                            headlineContent = { TrackIssueTitle(this@apply,textDecoration) },
                            supportingContent = { TrackIssueBody(this@apply,textDecoration) },
                            leadingContent = {
                                UrlImage(
                                    imageUrl = user.photoUrl,
                                    modifier = Modifier.size(36.dp),
                                    shape = CircleShape
                                )
                            },
                        )
                        // Compact mode drops the flow chart, leaving only the title, body and
                        // avatar.
                        if (!displayCompactly.value ) IssueFlowChart(this@apply)
                    }
                }
            }
            item { TrackNewIssueButton() }
            item { InnerPaddingHeight(innerPadding, false) }
        }

        // Declared after the column inside the Box, so it is drawn on top; both callbacks simply
        // store the page number they receive.
        PagingController(listState = listState, currentPage = page.intValue, nextPage = { page.intValue = it }, previousPage = { page.intValue = it })
    }
}
