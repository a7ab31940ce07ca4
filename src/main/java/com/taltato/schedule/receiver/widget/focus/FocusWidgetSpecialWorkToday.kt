/*
 * Loads today's special work day entry from the database on the IO dispatcher and publishes it as
 * the produced state's value.
 */
package com.taltato.schedule.receiver.widget.focus

import androidx.compose.runtime.ProduceStateScope
import com.taltato.schedule.logic.database.core.DataBaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ProduceStateScope<String?>.specialWorkToday() {
    value = withContext(Dispatchers.IO) {
        DataBaseManager.specialWorkDayDao.searchToday()
    }
}
