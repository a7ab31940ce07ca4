/*
 * Deletes the last character of the shared room-number state; on an empty string the regex finds
 * no match, so the value stays empty.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState

private class ClearRoomNumberLastChar(private val roomNumber: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // 清除 roomNumber 的最后一个字符，更新 roomNumber 的值
        roomNumber.value = roomNumber.value.replaceFirst(".$".toRegex(), "")
    }
}
