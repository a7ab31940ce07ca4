/*
 * Shows the start and end date strings as two labelled lines of text, reading both MutableState
 * values during composition so the text recomposes when either changes.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.appHorizontalDp

@Suppress("KotlinConstantConditions")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangeText(
    startDateString: MutableState<String?>,
    endDateString: MutableState<String?>
) {
    // A null date becomes an empty string, so an unset date shows only its label.
    Text(
        text = "开始 ${startDateString.value.orEmpty()}\n结束 ${endDateString.value.orEmpty()}",
        modifier = Modifier.padding(appHorizontalDp())
    )
}
