/*
 * Checks the ZhiJian course table as the calendar shows it after login. The test logs in, waits
 * for the default calendar to show a lesson, then puts ZhiJianCourseTableUI in place of the
 * activity's content, feeding it the activity's networkVm and a show-all flag kept in the test. It
 * then checks week 15 with its weekend, taps "<" and checks the week before.
 */
package com.taltato.schedule.calendar

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.screen.home.calendar.zjgd.ZhiJianCourseTableUI
import com.taltato.schedule.ui.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
class ZhiJianTest {
    init {
        // Kotlin runs initialisers in declaration order, so the stubs start before the rule field
        // below is built.
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * The match is by substring, so text inside a longer label still counts.
     */
    private fun seen(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * After the login, the ZhiJian table as the calendar shows it: its login from the CAS session,
     * week 15's lessons (a Saturday one turns the weekend on), the week before.
     */
    @Test
    fun zhiJianWeekAfterLogin() {
        rule.logIn()
        rule.waitUntil(30_000) { seen("线性代数") }
        // The flag lives outside composition, so the assertion can read what the table sets
        // through its callback.
        val showAll = mutableStateOf(false)
        rule.runOnUiThread {
            rule.activity.setContent {
                AppTheme { ZhiJianCourseTableUI(rule.activity.networkVm, showAll.value, { showAll.value = it }) }
            }
        }
        rule.waitUntil(30_000) { seen("金工实习") }
        // Monday plus five days is Saturday, so its date shows only with the weekend turned on.
        assertTrue(showAll.value && seen("创新创业实践") && seen("工程训练") && !seen("电子工艺实习") && seen(TestTerm.mmdd(TestTerm.monday.plusDays(5))))
        rule.onNodeWithText("<").performClick()
        // The previous Monday's date shows once the table has moved back a week.
        rule.waitUntil(10_000) { seen(TestTerm.mmdd(TestTerm.monday.minusWeeks(1))) }
        rule.waitUntil(10_000) { !seen("金工实习") && seen("工程训练") }
        println("screen: " + rule.screenText().joinToString(" | "))
    }
}
