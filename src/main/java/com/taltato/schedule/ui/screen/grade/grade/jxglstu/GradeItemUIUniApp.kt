/*
 * Renders the uni-app grades. On first composition it requests a refresh unless a Success is
 * already held, then turns the Success data into (term, grades) pairs sorted by
 * DescendingPairFirstComparator. A summary item gives the average score, GPA, course count,
 * credits and failures over every course. Each term then adds a header and its filtered rows,
 * ordered by DescendingFailedComparator. The overall GPA is sent upward through
 * onChangeButtonText, and an error offers a retry that calls the same refresh as the effect.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppGrade
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.screen.grade.analysis.refreshAverageGrades
import com.taltato.schedule.ui.utils.components.EmptyUI
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.util.safeDiv
import com.talvevo.common.ui.component.status.LoadingUI
import kotlinx.coroutines.launch

/**
 * The uni-app's grades, newest term first, failed courses first in a term: the credit-weighted
 * average score and GPA of all terms and of each; [input] filters the course names.
 */
@Composable
fun GradeItemUIUniApp(
    innerPadding: PaddingValues,
    vm: NetWorkViewModel,
    input: String,
    displayCompactly: Boolean,
    onChangeButtonText: (String) -> Unit
) {
    val state by vm.uniAppGradesResp.state.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        // Checks the state as it is on this first run; a Success already held skips the refresh.
        if (state !is NetworkUiState.Success) refreshAverageGrades(vm)
    }
    when (val s = state) {
        is NetworkUiState.Success -> {
            val terms = s.data.toList().sortedWith(DescendingPairFirstComparator())
            // Every course of every term, with no search applied; the summary and the button
            // figure come from this list.
            val all = terms.flatMap { it.second }
            val avgGpa = gpaOf(all)
            // Runs before the empty check, so even a Success with no courses writes a figure to
            // the button.
            LaunchedEffect(avgGpa) { onChangeButtonText("GPA ${"%.2f".format(avgGpa)}") }
            if (all.isEmpty()) {
                Column(Modifier.padding(innerPadding)) { EmptyUI() }
                // Returns from the composable, so an empty result composes only the placeholder.
                return
            }
            LazyColumn(contentPadding = innerPadding) {
                item {
                    TransplantListItem(
                        headlineContent = { Text("均分 ${scoreOf(all)}  GPA ${"%.2f".format(avgGpa)}") },
                        supportingContent = { Text("共 ${all.size} 门 · ${"%.1f".format(all.sumOf { it.credits })} 学分 · 未通过 ${all.count { !it.passed }} 门") },
                        leadingContent = { Icon(painterResource(R.drawable.kid_star), null) }
                    )
                }
                // The search narrows only the rows; the header figures use the term's full list.
                terms.forEach { (term, list) ->
                    val shown = list.filter { input.isBlank() || it.courseName.contains(input.trim()) }
                        .sortedWith(DescendingFailedComparator())
                    // A term with no matching course adds neither a header nor rows.
                    if (shown.isEmpty()) return@forEach
                    item(term) {
                        Text(
                            "$term  均分 ${scoreOf(list)}  GPA ${"%.2f".format(gpaOf(list))}",
                            Modifier.padding(start = 16.dp, top = 12.dp),
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    items(shown) { grade ->
                        TransplantListItem(
                            headlineContent = { Text(grade.courseName) },
                            overlineContent = { Text("学分 ${grade.credits} · 绩点 ${grade.gp}") },
                            supportingContent = if (displayCompactly) null else ({ Text(grade.gradeDetail) }),
                            trailingContent = { Text(grade.score) },
                            leadingContent = { Icon(painterResource(if (grade.passed) R.drawable.article else R.drawable.info), null) }
                        )
                    }
                }
            }
        }
        is NetworkUiState.Error -> Column(Modifier.padding(innerPadding)) {
            Text("网络错误，请稍后重试", Modifier.padding(16.dp))
            // Launched on the remembered scope, so the retry is cancelled if this page leaves the
            // composition.
            TextButton({ scope.launch { refreshAverageGrades(vm) } }) { Text("重试") }
        }
        else -> Column(Modifier.padding(innerPadding)) { LoadingUI() }
    }
}

/** Credit-weighted GPA; 0 without credits. */
private fun gpaOf(grades: List<UniAppGrade>) = safeDiv(grades.sumOf { it.gp * it.credits }, grades.sumOf { it.credits })

/** Credit-weighted score of the grades given as a number (a grade such as 优 has none); — without one. */
private fun scoreOf(grades: List<UniAppGrade>): String {
    // Only numeric scores count, so a grade such as 优 is left out of both sums rather than counted
    // as 0, unlike in the TermGradeTotals sums. For example, 90 at 3 credits, 80 at 2 credits and
    // one 优 give (270 + 160) / 5 = 86.00.
    val scored = grades.filter { it.score.toDoubleOrNull() != null }
    if (scored.isEmpty()) return "—"
    return "%.2f".format(safeDiv(scored.sumOf { it.score.toDouble() * it.credits }, scored.sumOf { it.credits }))
}
