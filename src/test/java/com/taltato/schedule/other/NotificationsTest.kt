/*
 * Logs in and waits until the start screen has stored the developer API response under pref "my".
 * It then puts the notifications destination in the activity. The titles from the myApi section of
 * TestTerm.data must appear in their data order, and their count must end up saved.
 */
package com.taltato.schedule.other

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.nav.destination.NotificationsDestination
import com.taltato.schedule.ui.theme.AppTheme
import com.taltato.schedule.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * The start fetches the developer API (pref "my"); 通知中心 (nothing in the program pushes it yet,
     * so the test shows it) lists its notifications and keeps their count as seen.
     */
    @Test
    fun notificationCentreListsTheDeveloperApisNotifications() {
        rule.logIn()
        rule.waitFor("查询中心")
        rule.waitUntil(30_000) { SharedPrefs.prefs.getString("my", null) != null }
        // setContent has to run on the UI thread; it replaces the logged-in start screen with this
        // destination.
        rule.runOnUiThread { rule.activity.setContent { AppTheme { NotificationsDestination.Content() } } }
        rule.waitFor("通知中心")
        val texts = rule.screenText()
        println("NOTIFICATIONS SCREEN: $texts")
        val list = TestTerm.data.getAsJsonObject("myApi").getAsJsonArray("Notifications").map { it.asJsonObject }
        // Filtering the screen's texts keeps their on-screen order, so the titles must show in the
        // same order as in the data.
        assertEquals(list.map { it["title"].asString }, texts.filter { t -> list.any { it["title"].asString == t } })
        // The count is saved as a string and not at once, hence the wait: three notifications must
        // leave "3" under this pref.
        rule.waitUntil(5_000) { SharedPrefs.prefs.getString("Notifications", null) == list.size.toString() }
    }
}
