/*
 * Checks the focus tab's day sections after login. The test waits for today's lessons, tomorrow's
 * make-up lessons and the notice text, and then takes the screen text in order. It splits that
 * text at the 今天 and 明天 headers, so each lesson can be checked against the section it falls in.
 */
package com.taltato.schedule.focus

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import com.taltato.schedule.waitForTomorrows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FocusLessonsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * Today's lessons show under today; tomorrow is a make-up work day for a Friday of week 17, so
     * that day's lesson shows under tomorrow; the developer API's net course follows.
     */
    @Test
    fun focusTabListsTodaysAndTomorrowsLessonsAndTheNetCourses() {
        rule.logIn()
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        val todays = TestTerm.jxglstuLessons(TestTerm.today)
        val tomorrows = TestTerm.jxglstuLessons(TestTerm.tomorrowFollows)
        todays.forEach { rule.waitFor(it.first) }
        rule.waitForTomorrows(tomorrows)
        rule.waitFor("期末考试周")
        val texts = rule.screenText()
        println("FOCUS SCREEN: $texts")
        val today = texts.indexOf("今天")
        val tomorrow = texts.indexOf("明天")
        // The week's other lessons stay out of today
        val names = (0L..6L).flatMap { TestTerm.jxglstuLessons(TestTerm.monday.plusDays(it)) }.map { it.first }
        // Filtering by the week's lesson names drops other texts, so what is left between the two
        // headers must be today's names in order.
        assertEquals(todays.map { it.first }, texts.subList(today, tomorrow).filter { it in names })
        assertTrue(todays.all { it.second in texts.subList(today, tomorrow) })
        // lastIndexOf is used because a lesson's name or place can also appear today, and its last
        // copy must come after the tomorrow header.
        assertTrue(tomorrows.all { texts.lastIndexOf(it.first) > tomorrow && texts.lastIndexOf(it.second) > tomorrow })
        // Both the net-course label and the exam-week notice must be present.
        assertTrue(texts.contains("网课") && texts.contains("01-06  请留意考试安排"))
    }
}
