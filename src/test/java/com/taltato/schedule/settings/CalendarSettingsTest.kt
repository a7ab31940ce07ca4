/*
 * Logs in, opens 选项 and then 桌面小部件, and taps 智慧社区 as the default calendar. It then starts
 * SuccessActivity again and waits for the combined entry 大学物理@周建国. The @After removes
 * SWITCH_DEFAULT_CALENDAR so that later tests see the default source.
 */
package com.taltato.schedule.settings

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.seen
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The default calendar chosen on the calendar settings page is kept, and the next start's calendar tab shows that source. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CalendarSettingsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun backToDefaultCalendar() {
        SharedPrefs.prefs.edit().remove("SWITCH_DEFAULT_CALENDAR").apply()
    }

    @Test
    fun communityChosenShowsTheCombinedTimetableAfterARestart() {
        ActivityScenario.launch(SuccessActivity::class.java).use {
            rule.logIn()
            // 线性代数 on screen shows that the timetable has loaded before the 选项 menu is opened.
            rule.waitUntil(30_000) { rule.seen("线性代数", substring = true) }
            rule.onNodeWithText("选项").performClick()
            rule.waitUntil(10_000) { rule.seen("桌面小部件", substring = true) }
            rule.onNodeWithText("桌面小部件").performClick()
            rule.waitUntil(10_000) { rule.seen("智慧社区", substring = true) }
            rule.onNodeWithText("智慧社区").performClick()
            println("screen: " + rule.screenText().joinToString(" | "))
        }
        ActivityScenario.launch(SuccessActivity::class.java).use {
            // The second start may land on the login form or straight on the timetable, so either
            // text ends the wait; 学号 on screen means the form is up, and logIn runs again.
            rule.waitUntil(10_000) { rule.seen("登录", substring = true) || rule.seen("课程表", substring = true) }
            if (rule.seen("学号", substring = true)) rule.logIn()
            rule.waitUntil(30_000) { rule.seen("大学物理@周建国", substring = true) }
            println("screen: " + rule.screenText().joinToString(" | "))
        }
    }
}
