/*
 * Fills a Compose produceState holder with tomorrow's special work-day text, running the database
 * lookup on the IO dispatcher.
 */
package com.taltato.schedule.receiver.widget.focus

import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<String?>.produceSpecialWorkTomorrow() {
    value = withContext(Dispatchers.IO) {
        searchSpecialWorkTomorrow()
    }
}
