/*
 * Robolectric test of the calendar tab after login, against data moved by TestTerm so that this
 * week is week 15. It checks this week's lessons, steps to week 16 with the arrow to the right of
 * the week label, comes back, and opens a lesson's detail.
 */
package com.taltato.schedule.calendar

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.screenText
import org.junit.Assert.assertTrue
import com.taltato.schedule.logIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * Substring matching is used because lesson cells hold names inside longer texts.
     */
    private fun seen(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Week 15 of the term (this week): its lessons, the next week's, back, a lesson's detail. */
    @Test
    fun teachingSystemWeekAfterLogin() {
        rule.logIn()
        rule.waitUntil(30_000) { seen("线性代数") }
        assertTrue(seen("第 15 周") && seen("操作系统") && seen("大学英语") && seen("数据结构"))
        // The arrow right of the week label
        val label = rule.onNodeWithText("第 15 周").fetchSemanticsNode().boundsInRoot
        // The arrow has no text. It is found as the first clickable node to the right of the label
        // whose vertical span overlaps the label's.
        val next = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst {
            it.boundsInRoot.left > label.right && it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top
        }
        rule.onAllNodes(hasClickAction())[next].performClick()
        rule.waitUntil(5_000) { seen("第 16 周") }
        // monday.plusDays(9) is next week's Wednesday, whose date must show. 大学英语 is expected to
        // have no lesson in week 16.
        assertTrue(seen(TestTerm.mmdd(TestTerm.monday.plusDays(9))) && seen("操作系统") && !seen("大学英语"))
        rule.onNodeWithText("回到本周").performClick()
        rule.waitUntil(5_000) { seen("第 15 周") }
        rule.onNodeWithText("线性代数", substring = true).performClick()
        rule.waitUntil(5_000) { seen("地点 翡翠科教楼B203") }
        println("screen: " + rule.screenText().joinToString(" | "))
    }
}
