package com.taltato.schedule.focus

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FocusLessonsTest {
    init {
        StubServer.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Wednesday's lesson shows under today; tomorrow is a make-up work day for 2027-01-01, so
     * Friday's lesson of that week shows under tomorrow; the developer API's net course follows.
     */
    @Test
    fun focusTabListsTodaysAndTomorrowsLessonsAndTheNetCourses() {
        rule.logIn()
        waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        waitFor("线性代数")
        waitFor("操作系统")
        waitFor("期末考试周")
        val texts = rule.screenText()
        println("FOCUS SCREEN: $texts")
        val today = texts.indexOf("今天")
        val tomorrow = texts.indexOf("明天")
        assertTrue(texts.indexOf("线性代数") in today..tomorrow && texts.contains("10:00-11:40"))
        assertTrue(texts.indexOf("操作系统") > tomorrow && texts.contains("16:00-17:40"))
        assertTrue(texts.contains("网课") && texts.contains("01-06  请留意考试安排"))
    }
}
