/*
 * Keeps a multi-date picker's selection as a sorted, duplicate-free list parsed from date strings,
 * with toggle and clear to edit it, and tracks the month shown. Months are addressed by an index
 * counted from January of yearRange's first year, which onMonthIndexChanged turns back into a
 * clamped month.
 */
package com.taltato.schedule.ui.component.dialog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.talvevo.common.logic.util.LogUtil
import java.time.LocalDate
import java.time.YearMonth

class DatesPickerState(initialDates: List<String>) {
    val yearRange = 1900..2100
    private val firstMonth = YearMonth.of(yearRange.first, 1)
    val totalMonths = (yearRange.last - yearRange.first + 1) * 12
    private val _selectedDates = mutableStateListOf<LocalDate>()
    val selectedDates: List<LocalDate> = _selectedDates

    init {
        // 解析失败的日期记录日志后跳过
        val initial = buildList {
            for (dateString in initialDates) {
                val localDate: LocalDate? = try {
                    LocalDate.parse(dateString, DateTimeManager.formatter_YYYY_MM_DD)
                } catch (e: Exception) {
                    LogUtil.error(e)
                    null
                }
                if (localDate != null) {
                    add(localDate)
                }
            }
        }
        // Dropping duplicates here lets toggle assume each date appears once.
        _selectedDates.addAll(initial.distinct().sorted())
    }

    // 初始月份取第一个日期所在月份，没有则取当前月份
    var displayedMonth by mutableStateOf(
        initialDates.firstOrNull()?.let {
            // Takes the first string as given, not the earliest date; an unparseable one falls
            // back to the current month.
            runCatching { YearMonth.from(LocalDate.parse(it)) }.getOrNull()
        } ?: YearMonth.now()
    ).apply {
        // 确保初始月份在有效范围内
        value = value.coerceIn(yearRange)
    }
        private set
    // 月份索引
    val displayedMonthIndex = displayedMonth.indexIn(yearRange)

    fun toggle(date: LocalDate) {
        // An absent date is added and re-sorted, e.g. adding Mar 3 to [Mar 1, Mar 5] gives [Mar 1,
        // Mar 3, Mar 5].
        if (!_selectedDates.remove(date)) {
            _selectedDates.add(date)
            _selectedDates.sort()
        }
    }

    fun clear() {
        _selectedDates.clear()
    }

    // 显示特定月份
    private fun showMonth(month: YearMonth) {
        displayedMonth = month.coerceIn(yearRange)
    }

    // 索引转换为月份
    fun onMonthIndexChanged(index: Int) {
        // Index 0 is January 1900; index 13 is February 1901.
        val newMonth = firstMonth.plusMonths(index.toLong())
        showMonth(newMonth)
    }
}
