/*
 * Shows the loaded "my apply" result as a column of list items. Exam and meeting schedule items
 * appear only while `isSuccessTransfer` is false, and then only when each schedule is non-null.
 * Grade items appear only when `grade` is non-null, as two rows of two equal-width items.
 * `uiState` must already hold a `Success` when this composes. The shared `data` state is passed
 * into every grade content builder.
 */
package com.taltato.schedule.ui.screen.home.search.function.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.model.jxglstu.TransferData
import com.taltato.schedule.logic.util.network.SimpleUiState
import com.taltato.schedule.ui.component.TransplantListItem

class MyApplyContent(private val uiState: State<SimpleUiState<MyApplyInfoBean>>,private val isSuccessTransfer: Boolean, private val data: MutableState<TransferData>) {

    @Composable
    operator fun invoke(): Unit{
        // This cast is unchecked. Any state other than `SimpleUiState.Success` throws
        // `ClassCastException` here, so callers must compose this only after a successful load.
        // `data` may still be null, which is why each field below is read with `?.`.
        val info = (uiState.value as SimpleUiState.Success<MyApplyInfoBean>).data
        val grade = info?.grade
        val isSuccess = isSuccessTransfer
        val data = data
        return Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The schedule section depends only on the constructor flag, not on the response.
                // The grade section below it is shown in either case.
                if (!isSuccess){
                    val examSchedule = info?.examSchedule
                    val meetSchedule = info?.meetSchedule
                    // The exam and meeting items are independent. A response with only a meeting
                    // schedule shows just the meeting item.
                    if (examSchedule != null){
                        TransplantListItem(
                            headlineContent = MyApplyExamTitle(examSchedule),
                            leadingContent = MyApplyExamLeading(),
                            supportingContent = MyApplyExamContent(examSchedule),
                        )
                    }
                    if (meetSchedule != null){
                        TransplantListItem(
                            headlineContent = MyApplyMeetTitle(meetSchedule),
                            leadingContent = MyApplyMeetLeading(),
                            supportingContent = MyApplyMeetContent(meetSchedule),
                        )
                    }
                }
                // A null grade hides all four grade items at once. The two rows are never shown
                // partly.
                if (grade != null) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ){
                        // Each item in the row takes weight 0.5f, so the two share the row width
                        // equally, for example 180 of 360 dp each.
                        TransplantListItem(
                            modifier = Modifier.weight(0.5f),
                            headlineContent = MyApplyGradeTitle(grade),
                            leadingContent = MyApplyGradeLeading(),
                            supportingContent = MyApplyGradeContent(grade,data),
                            trailingContent = MyApplyGradeTrailing(),
                            )
                        TransplantListItem(
                            modifier = Modifier.weight(0.5f),
                            headlineContent = MyApplyGradeTitle2(grade),
                            leadingContent = MyApplyGradeLeading2(),
                            supportingContent = MyApplyGradeContent2(grade,data),
                            trailingContent = MyApplyGradeTrailing2(),
                        )
                    }
                    // This second row repeats the first row's layout with the third and fourth
                    // grade builders. Together the rows give a two-by-two grid.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ){
                        TransplantListItem(
                            modifier = Modifier.weight(0.5f),
                            headlineContent = MyApplyGradeTitle3(grade),
                            leadingContent = MyApplyGradeLeading3(),
                            supportingContent = MyApplyGradeContent3(grade,data),
                            trailingContent = MyApplyGradeTrailing3(),
                        )
                        TransplantListItem(
                            modifier = Modifier.weight(0.5f),
                            headlineContent = MyApplyGradeTitle4(grade),
                            leadingContent = MyApplyGradeLeading4(),
                            supportingContent = MyApplyGradeContent4(grade,data),
                            trailingContent = MyApplyGradeTrailing4(),
                        )
                    }
                }
            }
    }
}
