/*
 * Small composables that fill the title, overline and content slots of the change-of-major cards.
 * They cover the exam and interview places and times, the four grades with their ranks, and one
 * application's major, department and counts together with its cancel button. Grades print with
 * two decimals, or 暂无 when missing. Ranks print against the applicant count of the major held in
 * dataState, which shows as 0 while that is null.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorData

// The parts of MyApplyCardContent (exam, interview, the four grades) and of MyApplyItemContent.

@Composable
internal fun MyApplyExamTitle(exam: PlaceAndTime) = Text(exam.place)

@Composable
internal fun MyApplyExamOverline() = Text("考试")

@Composable
internal fun MyApplyExamContent(exam: PlaceAndTime) = Text(exam.time)

@Composable
internal fun MyApplyMeetTitle(meet: PlaceAndTime) = Text(meet.place)

@Composable
internal fun MyApplyMeetOverline() = Text("面试")

@Composable
internal fun MyApplyMeetContent(meet: PlaceAndTime) = Text(meet.time)

/** "第r名 / 共n人", n the applicants of the major in [dataState]. */
@Composable
private fun RankText(item: GradeAndRank?, dataState: MutableState<JxglstuTransferMajorData?>) =
    Text(item?.rank?.let { "第${it}名 / 共${dataState.value?.applyStdCount ?: 0}人" } ?: "暂无排名")

/**
 * Prints the score to two decimals, for example 3.456 becomes 3.46; a null grade shows 暂无.
 */
@Composable
private fun ScoreText(item: GradeAndRank?) = Text(item?.let { "%.2f".format(it.score) } ?: "暂无")

@Composable
internal fun gradeATitle(grade: ApplyGrade) = ScoreText(grade.gpa)

@Composable
internal fun gradeAOverline() = Text("绩点")

/**
 * All four content slots read the same dataState, so every rank is counted against the same
 * applicant total.
 */
@Composable
internal fun gradeAContent(grade: ApplyGrade, dataState: MutableState<JxglstuTransferMajorData?>) = RankText(grade.gpa, dataState)

@Composable
internal fun gradeBTitle(grade: ApplyGrade) = ScoreText(grade.weightedMean)

@Composable
internal fun gradeBOverline() = Text("加权均分")

@Composable
internal fun gradeBContent(grade: ApplyGrade, dataState: MutableState<JxglstuTransferMajorData?>) = RankText(grade.weightedMean, dataState)

@Composable
internal fun gradeCTitle(grade: ApplyGrade) = ScoreText(grade.arithmeticMean)

@Composable
internal fun gradeCOverline() = Text("算术均分")

@Composable
internal fun gradeCContent(grade: ApplyGrade, dataState: MutableState<JxglstuTransferMajorData?>) = RankText(grade.arithmeticMean, dataState)

/**
 * assessment is the only nullable grade in ApplyGrade, so before the assessment this title shows
 * 暂无 and its content 暂无排名.
 */
@Composable
internal fun gradeDTitle(grade: ApplyGrade) = ScoreText(grade.assessment)

@Composable
internal fun gradeDOverline() = Text("考核成绩")

@Composable
internal fun gradeDContent(grade: ApplyGrade, dataState: MutableState<JxglstuTransferMajorData?>) = RankText(grade.assessment, dataState)

@Composable
internal fun MyApplyItemTitle(item: JxglstuTransferMajorData?) = Text(item?.major?.nameZh ?: "")

/**
 * A null item gives an empty string, as in MyApplyItemTitle, so the row renders blank rather than
 * failing.
 */
@Composable
internal fun MyApplyItemDetail(item: JxglstuTransferMajorData?) =
    Text(item?.let { "${it.department.nameZh} 申请 ${it.applyStdCount} / 计划 ${it.preparedStdCount}" } ?: "")

/** 取消申请: selects the application [index] and asks to confirm. */
@Composable
internal fun MyApplyItemAction(index: Int, idx: MutableIntState, displayWarningDialog: MutableState<Boolean>) =
    TextButton(onClick = {
        idx.intValue = index
        displayWarningDialog.value = true
    }) { Text("取消申请") }
