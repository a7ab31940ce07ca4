/*
 * Supplies the two building choices for a dropdown menu. Picking either one writes that building's
 * number into endNumber and sets showItem3 to false.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ElectricDropdownContent(
    private val endNumber: MutableState<String>,
    private val showItem3: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = { Text("11栋") },
            onClick = {
                endNumber.value = "11"
                showItem3.value = false
            }
        )
        // This follows the same pattern as the entry above. The stored value is only the digits,
        // while the shown label adds the building suffix.
        DropdownMenuItem(
            text = { Text("21栋") },
            onClick = {
                endNumber.value = "21"
                showItem3.value = false
            }
        )
    }
}
