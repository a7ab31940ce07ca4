/*
 * Shows the current year's make-up work days from the special_work_day table and the days off from
 * a comma-separated preference. When the stored data belongs to another year, it is refreshed
 * first. Loading runs once in a produceState coroutine, and the list shows only its title until
 * that value arrives. After that, work days come before days off.
 */
package com.taltato.schedule.ui.screen.home.search.function.my.holiday

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.SpecialWorkDayEntity
import com.taltato.schedule.logic.network.repo.HolidayRepository
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.screen.home.holidayYear
import java.time.LocalDate

/**
 * 假期：this year's make-up work days (special_work_day: that day follows the timetable of the day
 * it makes up for) and days off (pref "holidayOffDays"). When the stored data isn't this year's,
 * it is downloaded first, as the focus tab's refresh does.
 */
@Composable
fun HolidayScreen() {
    // Null means not loaded yet; the producer has no keys, so it runs once each time the screen
    // enters composition.
    val data by produceState<Pair<List<SpecialWorkDayEntity>, List<String>>?>(null) {
        val year = LocalDate.now().year.toString()
        // runCatching swallows a failed download, so the screen still shows whatever the table and
        // the preference already hold.
        if (holidayYear != year) runCatching { HolidayRepository.download(year) }
        // Splitting an empty pref gives one empty piece, which the filter drops, so no stored days
        // gives an empty list; likewise "a,,b" yields ["a", "b"].
        val offDays = (SharedPrefs.prefs.getString("holidayOffDays", "") ?: "").split(",").filter { it.isNotEmpty() }
        value = DataBaseManager.specialWorkDayDao.getAll().filter { it.originDate.startsWith(year) }.sortedBy { it.originDate } to offDays
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item { ListItem(headlineContent = { Text("假期") }) }
        data?.let { (workDays, offDays) ->
            if (workDays.isEmpty() && offDays.isEmpty()) item { ListItem(headlineContent = { Text("没有今年的假期数据") }) }
            items(workDays) { day ->
                ListItem(
                    overlineContent = { Text("调休上班") },
                    headlineContent = { Text(day.originDate) },
                    supportingContent = { Text("按 ${day.targetDate} 的课表上课") },
                    leadingContent = { Icon(painterResource(R.drawable.beach_access), null) }
                )
            }
            items(offDays) { day ->
                ListItem(overlineContent = { Text("放假") }, headlineContent = { Text(day) })
            }
        }
    }
}
