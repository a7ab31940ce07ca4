/*
 * Renders one row of a lazy list of major-transfer applications as a card, with the class itself
 * acting as the composable item function that takes the item scope and row index. It passes the
 * row's changeMajorSubmit to the title and detail composables. The row shares state with its
 * caller: a tap stores the row index in idx and raises the detail-sheet flag, while the action
 * slot receives idx and the warning-dialog flag.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorMyApply
import com.taltato.schedule.ui.component.container.CardListItem

class MyApplyItemContent(
    private val applyList: List<JxglstuTransferMajorMyApply>,
    private var idx: MutableIntState,
    private var showBottomSheetApply: MutableState<Boolean>,
    private var displayWarningDialog: MutableState<Boolean>,
) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within applyList, or the lookup throws.
        val item = applyList[index].changeMajorSubmit
        CardListItem(
            headlineContent = { MyApplyItemTitle(item = item) },
            trailingContent = {
                MyApplyItemAction(
                    index,
                    idx,
                    displayWarningDialog
                )
            },
            supportingContent = { MyApplyItemDetail(item) },
            // Select this application and open its detail sheet
            modifier = Modifier.clickable {
                idx.intValue = index
                showBottomSheetApply.value = true
            }
        )
    }
}
