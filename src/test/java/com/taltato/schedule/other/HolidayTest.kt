/*
 * Opens the 假期 card and checks its list against the holidays section of TestTerm.data for the year
 * of TestTerm.today. Make-up work days must appear in date order, each with the day whose
 * timetable it follows. There must be as many 放假 labels as there are days off.
 */
package com.taltato.schedule.other

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HolidayTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** 假期 lists this year's make-up work days of the holiday data, each with the day it follows, then the days off. */
    @Test
    fun holidayCardListsThisYearsMakeUpDaysAndDaysOff() {
        rule.openFunction("假期")
        // The third text is the screen's empty case, so the wait also ends when the data has no
        // day in this year.
        rule.waitUntil(30_000) { rule.screenText().any { it == "调休上班" || it == "放假" || it == "没有今年的假期数据" } }
        val texts = rule.screenText()
        println("HOLIDAY SCREEN: $texts")
        // Dates are compared as strings, so for a year of 2025 this keeps each date that starts
        // with "2025".
        val days = TestTerm.data.getAsJsonObject("holidays").getAsJsonArray("days").map { it.asJsonObject }
            .filter { it["date"].asString.startsWith(TestTerm.today.year.toString()) }
        val work = days.filter { it.has("targetDate") }.sortedBy { it["date"].asString }
        // Filtering the screen's texts keeps their on-screen order, so this checks order as well
        // as presence.
        assertEquals(work.map { it["date"].asString }, texts.filter { t -> work.any { it["date"].asString == t } })
        work.forEach { assert("按 ${it["targetDate"].asString} 的课表上课" in texts) }
        assertEquals(days.count { it["isOffDay"].asBoolean }, texts.count { it == "放假" })
    }
}
