/*
 * Shows a label followed by avgPingshi rounded by ReservDecimal to 2 decimals, or a fallback word
 * when the value is exactly 0.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Grade

import androidx.compose.runtime.Composable

import com.taltato.schedule.logic.utils.ReservDecimal
import com.taltato.schedule.ui.UIUtils.ScrollText

import kotlin.jvm.internal.Ref

/**
 * FloatRef is a plain holder, not Compose state, so changing element alone does not redraw this
 * text.
 */
data class GradeInfoPingshiText(
    val avgPingshi: Ref.FloatRef
){
    @Composable
    fun invoke() {
        // A factor of 0 means it could not be determined
        ScrollText(
            text =
            "平时因数 " +
                    if (avgPingshi.element != 0f)
                        ReservDecimal.reservDecimal(avgPingshi.element, 2)
                    else "未知"
        )
    }
}
