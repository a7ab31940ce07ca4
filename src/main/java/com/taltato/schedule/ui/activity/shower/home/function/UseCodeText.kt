/*
 * Shows five asterisks followed by the use code in large, widely spaced text. For example, 1234
 * shows as *****1234, and an empty value shows only the asterisks.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

@Composable
fun UseCodeText(useCodeState: (MutableState<String>)) {
    Text(
        "*****" + useCodeState.value,
        fontSize = 28.sp,
        letterSpacing = 7.sp
    )
}
