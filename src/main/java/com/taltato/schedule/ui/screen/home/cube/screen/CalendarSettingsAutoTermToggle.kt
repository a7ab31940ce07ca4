package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.runtime.State
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager

/** What CalendarSettingsSwitch does on a tap: flips the auto-term setting and stores this month's semester. */
suspend fun calendarSettingsAutoTermToggle(autoTerm: State<Boolean>) {
    DataStoreManager.saveAutoTerm(!autoTerm.value)
    val i = SemesterParser.reverseGetSemester(DateTimeManager.getDate_yyyy_MM())
    if (i != null) {
        DataStoreManager.saveAutoTermValue(i)
    }
}
