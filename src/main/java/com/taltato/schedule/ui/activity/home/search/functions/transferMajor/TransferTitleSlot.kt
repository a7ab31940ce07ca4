/*
 * Uses the entry's applyUnit as the card title in 18sp medium weight. Unlike the short name in the
 * stats row, it is shown in full.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.taltato.schedule.logic.beans.jxglstu.TransferData

/**
 * 主标题 - 院系名称
 */
@Composable
fun TransferTitleSlot(dataItem: TransferData) {
    Text(
        text = dataItem.applyUnit,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
    )
}
