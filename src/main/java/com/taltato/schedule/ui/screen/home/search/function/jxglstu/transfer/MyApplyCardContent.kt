/*
 * Renders a card summarising a student's transfer application from apply info that has already
 * loaded, so the caller must only invoke it once the apply state is Success. Exam and meeting
 * schedule rows appear only while the transfer has not succeeded. Four grade items, laid out two
 * per row, appear only when dataState holds major data, and each grade content composable gets the
 * same grade and dataState.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorData
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.container.cardNormalColor
import com.talvevo.common.logic.state.NetworkUiState

/**
 * isSuccessTransfer only switches the schedule rows off, while dataState both switches the grade
 * grid on and is passed down so the grade content items can read it.
 */
@Composable
fun MyApplyCardContent(
    uiState2: State<NetworkUiState<MyApplyInfoBean>>,
    isSuccessTransfer: Boolean,
    dataState: MutableState<JxglstuTransferMajorData?>
) {
    // Only shown once the apply info has loaded successfully
    val data = (uiState2.value as NetworkUiState.Success<MyApplyInfoBean>).data
    // Read once here so all twelve grade lambdas share the same value during this composition.
    val grade = data.grade

    CustomCard(
        color = cardNormalColor()
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            if (!isSuccessTransfer) {
                // Each schedule row is skipped on its own when its field is null, so either, both
                // or neither row may show.
                data.examSchedule?.let {
                    TransplantListItem(
                        headlineContent = { MyApplyExamTitle(exam = it) },
                        overlineContent = { MyApplyExamOverline() },
                        supportingContent = { MyApplyExamContent(exam = it) }
                    )
                }
                data.meetSchedule?.let {
                    TransplantListItem(
                        headlineContent = { MyApplyMeetTitle(meet = it) },
                        overlineContent = { MyApplyMeetOverline() },
                        supportingContent = { MyApplyMeetContent(meet = it) }
                    )
                }
            }
            // Reading dataState.value here subscribes this composable to it, so setting the state
            // back to null removes the grade grid on the next recomposition.
            if (dataState.value != null) {
                // Both items take weight 0.5f, so they split the row width equally; for example, a
                // 300dp row gives each item 150dp.
                Row {
                    TransplantListItem(
                        headlineContent = { gradeATitle(grade) },
                        overlineContent = { gradeAOverline() },
                        supportingContent = { gradeAContent(grade, dataState) },
                        modifier = Modifier.weight(0.5f)
                    )
                    TransplantListItem(
                        headlineContent = { gradeBTitle(grade) },
                        overlineContent = { gradeBOverline() },
                        supportingContent = { gradeBContent(grade, dataState) },
                        modifier = Modifier.weight(0.5f)
                    )
                }
                // Completes the two-by-two grid with the C and D items, weighted the same way as
                // the first row.
                Row {
                    TransplantListItem(
                        headlineContent = { gradeCTitle(grade) },
                        overlineContent = { gradeCOverline() },
                        supportingContent = { gradeCContent(grade, dataState) },
                        modifier = Modifier.weight(0.5f)
                    )
                    TransplantListItem(
                        headlineContent = { gradeDTitle(grade) },
                        overlineContent = { gradeDOverline() },
                        supportingContent = { gradeDContent(grade, dataState) },
                        modifier = Modifier.weight(0.5f)
                    )
                }
            }
        }
    }
}
