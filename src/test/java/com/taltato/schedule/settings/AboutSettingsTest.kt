/*
 * Opens the settings 关于 page against the stub servers, waits for the first stub account's student
 * number and the 项目Id label, and then checks that the version text 4.0 is on screen.
 */
package com.taltato.schedule.settings

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import stubs.StubData
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openSettings
import com.taltato.schedule.seen
import com.taltato.schedule.screenText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The about row opens the about page: the app's version and the teaching system's ids the calendar fetched at login. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AboutSettingsTest {
    init {
        // Runs before the rule property is built, because Kotlin initialises in declaration order,
        // so the stubs are up before the activity starts.
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    @Test
    fun aboutShowsVersionAndIds() {
        rule.openSettings("关于")
        val studentId = StubData.accounts.first().studentId
        // Polls both texts because they appear only once the stubbed requests have answered; if
        // either is still missing after 30 seconds, the test fails.
        rule.waitUntil(30_000) { rule.seen("学号:$studentId") && rule.seen("项目Id") }
        println("screen: " + rule.screenText().joinToString(" | "))
        rule.onNodeWithText("4.0").assertExists()
    }
}
