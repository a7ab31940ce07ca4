package com.taltato.schedule.settings

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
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

    private fun seen(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @After
    fun backToDefaultCalendar() {
        SharedPrefs.prefs.edit().remove("SWITCH_DEFAULT_CALENDAR").apply()
    }

    @Test
    fun communityChosenShowsTheCombinedTimetableAfterARestart() {
        ActivityScenario.launch(SuccessActivity::class.java).use {
            rule.logIn()
            rule.waitUntil(30_000) { seen("线性代数") }
            rule.onNodeWithText("选项").performClick()
            rule.waitUntil(10_000) { seen("桌面小部件") }
            rule.onNodeWithText("桌面小部件").performClick()
            rule.waitUntil(10_000) { seen("智慧社区") }
            rule.onNodeWithText("智慧社区").performClick()
            println("screen: " + rule.screenText().joinToString(" | "))
        }
        ActivityScenario.launch(SuccessActivity::class.java).use {
            rule.waitUntil(10_000) { seen("登录") || seen("课程表") }
            if (seen("学号")) rule.logIn()
            rule.waitUntil(30_000) { seen("大学物理@周建国") }
            println("screen: " + rule.screenText().joinToString(" | "))
        }
    }
}
