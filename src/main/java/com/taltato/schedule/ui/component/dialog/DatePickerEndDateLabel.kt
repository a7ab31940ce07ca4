/*
 * Shows a one-line label: the given text, the chosen end date, and a week number taken from the
 * first value of weekInfoEnd when present.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

@Composable
internal fun DatePickerEndDateLabel(
    text: String,
    endDateString: MutableState<String?>,
    weekInfoEnd: State<Pair<Int, Int>?>
) {
    // With no date, only a space follows the text. For example, "End" with no date and no week
    // gives "End ", and week pair (3, 5) appends " (第3周)".
    Text(
        text = text +
                " ${endDateString.value ?: ""}" +
                if (weekInfoEnd.value != null)
                    " (第${weekInfoEnd.value!!.first}周)"
                else ""
        , modifier = Modifier.padding(APP_HORIZONTAL_DP)
    )
}
