/*
 * Shows the transfer target as a gray subtitle of at most two lines.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.taltato.schedule.logic.beans.jxglstu.TransferData

/**
 * 副标题 - 转入/转出信息
 */
@Composable
fun TransferSubtitleSlot(dataItem: TransferData) {
    // The prefix depends on majorType. "本科生转专业" gets "转入：" followed by applyMajor, and any other
    // value gets "转入 " and applyUnit with a trailing space. After that, major is appended. Text
    // longer than two lines ends in an ellipsis.
    Text(
        text = if (dataItem.majorType.equals("本科生转专业")) {
            "转入：${dataItem.applyMajor}"
        } else {
            "转入 ${dataItem.applyUnit} "
        } + dataItem.major,
        fontSize = 14.sp,
        color = Color.Gray,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}
