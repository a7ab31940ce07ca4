/*
 * Builds one card in a lazy list of transfer entries. It takes the entry at the given index and
 * works out a short department name and an over-quota flag. It then fills StyleCardListItem with
 * five slot composables and an optional container color. The shared id and sheet states are passed
 * unchanged to the action button.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.beans.jxglstu.TransferData
import com.taltato.schedule.ui.utils.components.StyleCardListItem

/**
 * 转专业卡片Item - 使用StyleCardListItem
 *
 * 视觉状态：申请人数超过计划名额时用错误色突出显示
 */
@Composable
fun LazyItemScope.TransferListItem(
    searchList: List<TransferData>,
    index: Int,
    idDelegate: MutableState<Int>,
    showBottomSheetSelectDelegate: MutableState<Boolean>
) {
    val data = searchList[index]

    // 提取学院短名称（去除括号部分）
    var unitShortName = data.department.nameZh
    // The name is cut at the first full-width parenthesis and then at the first ASCII parenthesis,
    // so "X（Y）" and "X(Y)" both become "X". A name with neither kind stays as it is.
    if (unitShortName.contains("（")) {
        unitShortName = unitShortName.substringBefore("（")
    }
    if (unitShortName.contains("(")) {
        unitShortName = unitShortName.substringBefore("(")
    }

    // An entry is full only when applicants strictly exceed the plan. For example, 31 applicants
    // against 30 places is full, but 30 against 30 is not.
    val isFull = data.applyStdCount > data.preparedStdCount

    StyleCardListItem(
        {
            TransferTitleSlot(data)
        },
        {
            TransferStatsSlot(
                applyStdCount = data.applyStdCount,
                preparedStdCount = data.preparedStdCount,
                unitShortName = unitShortName
            )
        },
        {
            TransferSubtitleSlot(data)
        },
        {
            TransferActionButton(
                dataItem = data,
                isFull = isFull,
                idDelegate = idDelegate,
                showBottomSheetSelectDelegate = showBottomSheetSelectDelegate
            )
        },
        {
            TransferDepartmentIcon(data)
        },
        containerColor = if (isFull) {
            MaterialTheme.colorScheme.errorContainer
        } else {
            null
        }
    )
}
