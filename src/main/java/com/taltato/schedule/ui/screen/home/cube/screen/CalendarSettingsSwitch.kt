/*
 * Draws a switch that shows the stored auto-term flag. Toggling it saves the inverted flag and, if
 * the current year-month maps to a semester, also stores that semester.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CalendarSettingsSwitch(
    scope: CoroutineScope,
    autoTerm: State<Boolean>
) {
    // The handler is remembered per scope and state object, so recompositions caused by autoTerm
    // changes reuse the same lambda.
    Switch(
        checked = autoTerm.value,
        onCheckedChange = remember(scope, autoTerm){
            {
                // The Boolean from Switch is ignored; the flag saved is the inverse of autoTerm as
                // read when the coroutine runs.
                scope.launch {
                    DataStoreManager.saveAutoTerm(!autoTerm.value)
                    // Store the semester matching the current month
                    val i = SemesterParser.reverseGetSemester(DateTimeManager.getDate_yyyy_MM())
                    // A null from reverseGetSemester skips the save, so the stored semester value
                    // is left as it was.
                    if (i != null) {
                        DataStoreManager.saveAutoTermValue(i)
                    }
                }
            }
        },
        enabled = true
    )
}
