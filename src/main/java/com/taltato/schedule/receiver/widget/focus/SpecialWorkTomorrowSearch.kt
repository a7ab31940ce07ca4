/*
 * Asks the special work-day DAO for tomorrow's entry and returns its text, or null.
 */
package com.taltato.schedule.receiver.widget.focus

import com.taltato.schedule.logic.database.core.DataBaseManager

suspend fun searchSpecialWorkTomorrow(): String?{
    val specialWorkDays = DataBaseManager.specialWorkDayDao.searchTomorrow()
    return specialWorkDays
}
