package com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse

import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import java.time.LocalDate

/** The date [date] (yyyy-MM-dd), or today when it does not parse. */
fun safelySetDate(date: String): LocalDate =
    runCatching { LocalDate.parse(date, DateTimeManager.formatter_YYYY_MM_DD) }.getOrElse { LocalDate.now() }
