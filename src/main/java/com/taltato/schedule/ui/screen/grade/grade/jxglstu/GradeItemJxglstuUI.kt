/*
 * Renders the teaching-system grades. An effect fetches them once a session cookie exists, and the
 * Success list is sorted by descending term. Each term becomes a header plus its filtered course
 * rows, with the per-term sums taken from the JxglstuTermGrade extensions in TermGradeTotals. A
 * summary line gives total credits and a GPA over all terms, and the same GPA is sent upward
 * through onChangeButtonText for the top-bar button.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.utils.components.EmptyUI
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.util.safeDiv
import com.talvevo.common.ui.component.status.LoadingUI
import dev.chrisbanes.haze.HazeState

/**
 * The teaching system's grade sheet, newest term first, with each term's credits, average score
 * and GPA; [input] filters the course names. Without a session ([ifSaved]) it has nothing to show.
 */
@Composable
fun GradeItemJxglstuUI(
    innerPadding: PaddingValues,
    vm: NetWorkViewModel,
    input: String,
    hazeState: HazeState,
    ifSaved: Boolean,
    displayCompactly: Boolean,
    onChangeButtonText: (String) -> Unit
) {
    val state by vm.jxglstuGrades.state.collectAsState()
    // Keyed on ifSaved, so it reruns when the session status flips.
    LaunchedEffect(ifSaved) {
        // Reads the cookie's current value once instead of collecting it, so a later cookie only
        // triggers a fetch when ifSaved changes.
        val cookie = (vm.jxglstuCookie.state.value as? NetworkUiState.Success)?.data
        if (cookie != null && state !is NetworkUiState.Success) vm.getGrade(cookie)
    }
    // Null unless the state is Success; the branches below use this to tell "no grades" apart from
    // "not loaded".
    val terms = (state as? NetworkUiState.Success)?.data?.sortedByDescending { it.term }
    when {
        // Needs at least one course in some term; if every term's list is empty, the empty
        // placeholder is shown.
        terms != null && terms.any { it.list.isNotEmpty() } -> {
            // Starts at 0 and is replaced by sumTotalCredits' result once the producer runs, so
            // the first frame divides by 0 through safeDiv.
            val totalCredits by produceState(0f, terms) { sumTotalCredits(terms) }
            // The terms' credit-weighted GPA sums over the produced total credits; for example,
            // sums 12 and 6 over 5 credits give 3.6.
            val avgGpa = safeDiv(terms.sumOf { it.getTotalGpa().toDouble() }.toFloat(), totalCredits)
            // Keyed on the value, so the button text is rewritten only when the GPA changes.
            LaunchedEffect(avgGpa) { onChangeButtonText("GPA ${"%.2f".format(avgGpa)}") }
            LazyColumn(contentPadding = innerPadding) {
                item { Text("总学分 ${"%.1f".format(totalCredits)}  GPA ${"%.2f".format(avgGpa)}", Modifier.padding(16.dp)) }
                terms.forEach { term -> termItems(term, input, displayCompactly) }
            }
        }
        // Reached with a Success that has no courses, or with no session at all; with no session
        // no fetch is made, so an empty view replaces loading.
        terms != null || ifSaved -> Column(Modifier.padding(innerPadding)) { EmptyUI() }
        state is NetworkUiState.Error -> Column(Modifier.padding(innerPadding)) { Text("网络错误，请稍后重试", Modifier.padding(16.dp)) }
        else -> Column(Modifier.padding(innerPadding)) { LoadingUI() }
    }
}

/**
 * Adds one term's header and rows, or nothing when the search keeps none of its courses. The
 * header's figures cover the whole term, not just the rows the search kept.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.termItems(term: JxglstuTermGrade, input: String, displayCompactly: Boolean) {
    // A case-sensitive substring match on the trimmed text.
    val shown = term.list.filter { input.isBlank() || it.courseName.contains(input.trim()) }
    if (shown.isEmpty()) return
    // Computed once and used as the divisor for both averages; for example, 3 credits at 90 and 2
    // credits at 80 give (270 + 160) / 5 = 86.00.
    val credits = term.getTotalCredits()
    // Keyed by term, so the header keeps its identity when items above it change.
    item(term.term) {
        Text(
            "${term.term}  均分 ${"%.2f".format(safeDiv(term.getTotalScore(), credits))}  GPA ${"%.2f".format(safeDiv(term.getTotalGpa(), credits))}",
            Modifier.padding(start = 16.dp, top = 12.dp),
            style = MaterialTheme.typography.titleSmall
        )
    }
    items(shown) { grade ->
        TransplantListItem(
            headlineContent = { Text(grade.courseName) },
            overlineContent = { Text("学分 ${grade.credits} · 绩点 ${grade.gpa}") },
            supportingContent = if (displayCompactly) null else ({ Text(grade.detail) }),
            trailingContent = { Text(grade.score) }
        )
    }
}
