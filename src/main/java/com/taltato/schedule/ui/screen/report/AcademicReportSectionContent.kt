/*
 * Renders an academic report as a vertical stack of cards for one semester or, when semester is 0,
 * for all semesters. On each composition it filters the term list by semester and builds totals
 * from the filtered terms. It then shows a summary card, an optional community ranking card or
 * ranking-trend chart, a GPA trend card when there is more than one term, and one card per term.
 * Community results are read from State values, so a change in them recomposes the stack. A footer
 * lists which sources supplied the shown data.
 */
package com.taltato.schedule.ui.screen.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade
import com.taltato.schedule.network.api.model.response.json.community.CommunityGrade
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.cardNormalColor
import com.taltato.schedule.ui.screen.grade.grade.jxglstu.getTotalCredits
import com.taltato.schedule.ui.screen.grade.grade.jxglstu.getTotalGpa
import com.taltato.schedule.ui.screen.grade.grade.jxglstu.getTotalScore
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.logic.util.safeDiv

internal class AcademicReportSectionContent(
    private val allTermList: List<ReportTermGrade>,
    private val semester: Int,
    private val onLatestSemester: (Int) -> Unit,
    private val initialSemesterSet: MutableState<Boolean>,
    private val communityGradeState: State<NetworkUiState<CommunityGrade>>,
    private val allCommunityRankingsState: State<NetworkUiState<Map<Int, CommunityGrade>>>,
    private val allSemesters: List<Int>,
    private val useUniApp: Boolean,
    private val jxglstuGrades: List<JxglstuTermGrade>,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on the term list and semester, so the effect restarts when either changes; the
            // shared MutableState flag is passed so initialSemesterEffect can read and update it
            // alongside the caller.
            LaunchedEffect(allTermList, semester) {
                initialSemesterEffect(semester, allTermList, initialSemesterSet, onLatestSemester)
            }
            val semesterName = remember(semester) { SemesterParser.parseSemester(semester) }
            // Semester 0 means all semesters
            val filteredTerms = remember(semesterName, allTermList) {
                // The remember is keyed on semesterName, which is derived from semester, so a new
                // semester recomputes the filter; each term's dto.term is tested with
                // SemesterParser.matchesSemester.
                if (semester == 0) allTermList
                else allTermList.filter { SemesterParser.matchesSemester(it.dto.term, semester) }
            }
            // Totals fold from 0f, so an empty filtered list yields 0 credits, and the averages
            // below then depend on how safeDiv treats a zero divisor.
            val totalCredits = remember(filteredTerms) { filteredTerms.fold(0f) { acc, term -> acc + term.dto.getTotalCredits() } }
            // Averages divide summed per-term totals by summed credits; for example, GPA totals 30
            // and 40 over 10 and 20 credits give 70 / 30 ≈ 2.33.
            val avgGpa = remember(filteredTerms, totalCredits) { safeDiv(filteredTerms.fold(0f) { acc, term -> acc + term.dto.getTotalGpa() }, totalCredits) }
            val avgScore = remember(filteredTerms, totalCredits) { safeDiv(filteredTerms.fold(0f) { acc, term -> acc + term.dto.getTotalScore() }, totalCredits) }
            val totalCourses = remember(filteredTerms) { filteredTerms.sumOf { it.dto.list.size } }
            // Counts the true entries in each term's passFlags and adds them up across terms.
            val totalPassed = remember(filteredTerms) { filteredTerms.sumOf { it.passFlags.count { p -> p } } }

            val communityState = communityGradeState.value
            // Any state other than Success leaves communityData null, which hides the
            // single-semester ranking card and keeps the community source out of the footer.
            val communityData = if (communityState is NetworkUiState.Success) communityState.data else null
            CustomCard(
                containerColor = cardNormalColor(),
                onCanvasContent = {
                    summaryContent(totalCourses, totalPassed, semester, avgScore, avgGpa, totalCredits)
                }
            )
            // This card is only for a specific semester; semester 0 uses the ranking trend chart
            // below instead.
            if (semester > 0 && communityData != null) {
                Spacer(modifier = Modifier.height(CARD_NORMAL_DP))
                CustomCard(
                    containerColor = cardNormalColor(),
                    onCanvasContent = { communityRankingContent(communityData) }
                )
            }
            val rawRankings = (allCommunityRankingsState.value as? NetworkUiState.Success)?.data.orEmpty()
            // Rankings for semesters not in allSemesters are dropped before they are charted or
            // counted as a source.
            val filteredRankings = rawRankings.filterKeys { allSemesters.contains(it) }
            if (semester == 0 && filteredRankings.isNotEmpty()) {
                val classRanks = remember(filteredRankings) {
                    // toSortedMap orders entries by semester key, and toMap keeps that order;
                    // rankings that parseCommunityRanking returns null for are skipped.
                    filteredRankings.toSortedMap().mapNotNull { (s, g) -> parseCommunityRanking(g.classRanking)?.let { SemesterParser.parseSemesterSimply(s) to it } }.toMap()
                }
                val majorRanks = remember(filteredRankings) {
                    filteredRankings.toSortedMap().mapNotNull { (s, g) -> parseCommunityRanking(g.majorRanking)?.let { SemesterParser.parseSemesterSimply(s) to it } }.toMap()
                }
                // A trend needs at least two points, so the chart appears only when either series
                // has two or more parsed ranks.
                if (classRanks.size >= 2 || majorRanks.size >= 2) {
                    Spacer(modifier = Modifier.height(CARD_NORMAL_DP))
                    CustomCard(
                        containerColor = cardNormalColor(),
                        onCanvasContent = {
                            rankingChartContent(classRanks, majorRanks, filteredRankings)
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(CARD_NORMAL_DP))
            if (allTermList.size > 1) {
                val gpaByTerm = remember(allTermList) {
                    // After the list is reversed, associate keeps the last value for a repeated
                    // term key.
                    allTermList.reversed().associate { it.dto.term to it.dto.getTotalGpa() }
                }
                CustomCard(
                    containerColor = cardNormalColor(),
                    onCanvasContent = { gpaTrendContent(gpaByTerm) }
                )
                Spacer(modifier = Modifier.height(CARD_NORMAL_DP))
            }
            // Term cards are shown in reverse of the list order, and each card's figures are
            // recomputed on every composition without remember.
            filteredTerms.reversed().forEach { item ->
                val termCredits = item.dto.getTotalCredits()
                val termGPA = safeDiv(item.dto.getTotalGpa(), termCredits)
                val termScore = safeDiv(item.dto.getTotalScore(), termCredits)
                val termCourses = item.dto.list.size
                val termPassed = item.passFlags.count { it }
                CustomCard(
                    containerColor = cardNormalColor(),
                    onCanvasContent = {
                        termCardContent(termScore, termGPA, item, termCourses, termCredits, termPassed)
                    }
                )
            }
            val sources = mutableListOf<String>()
            // At most one teaching-system source is added, and useUniApp takes precedence over
            // jxglstu data.
            when {
                useUniApp -> sources.add("合工大教务")
                hasJxglstuGradeData(jxglstuGrades) -> sources.add("教务系统")
            }
            // Because && binds tighter than ||, this repeats exactly the two conditions under
            // which a community card was shown.
            if (semester > 0 && communityData != null || semester == 0 && filteredRankings.isNotEmpty()) sources.add("智慧社区")
            ReportDataSourceText(sources)
        }
    }
}
