/*
 * Draws the apply button on each transfer card. A click stores the entry's id in the shared id
 * state and sets the shared flag that shows the selection bottom sheet. Entries that are over
 * quota get a faint error-colored background instead of the default tonal colors.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.beans.jxglstu.TransferData

/**
 * 转专业操作按钮
 * 根据名额状态显示不同颜色，点击后记录所选条目并打开底部弹窗
 */
@Composable
fun TransferActionButton(
    dataItem: TransferData,
    isFull: Boolean,
    idDelegate: MutableState<Int>,
    showBottomSheetSelectDelegate: MutableState<Boolean>
) {
    // The id is written before the flag turns true, so the sheet opened by that flag can read
    // which entry was picked.
    FilledTonalIconButton(
        onClick = {
            idDelegate.value = dataItem.id
            showBottomSheetSelectDelegate.value = true
        },
        colors = if (isFull) {
            // 申请人数超过计划名额：错误色背景
            IconButtonDefaults.filledTonalIconButtonColors(
                containerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.1f)
            )
        } else {
            // 默认配色
            IconButtonDefaults.filledTonalIconButtonColors()
        }
    ) {
        Icon(
            imageVector = Icons.Default.TouchApp,
            contentDescription = "申请转专业"
        )
    }
}
