/*
 * Shows a button that, on click, writes a fixed module index and title into the caller's states
 * and sets showBottomSheet to true.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ProgramPerformanceButtonContent(
    moduleIndex: MutableState<Int>,
    title: MutableState<String>,
    showBottomSheet: MutableState<Boolean>
) {
    Button(
        onClick = {
            moduleIndex.value = 999
            title.value = "培养方案外课程"
            showBottomSheet.value = true
        },
        content = { ProgramPerformanceButtonLabel() }
    )
}
