/*
 * Inserts a custom schedule event that starts now, then opens 聚焦 in AnonymityActivity and waits
 * for that event and two entries from the developer API. It then waits until SharedPrefs
 * holidayYear equals the current year. Finally it checks the order of the type labels and titles
 * and that the login text 统一身份认证 is absent.
 */
package com.taltato.schedule.starts

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.main.AnonymityActivity
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.CustomEventEntity
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class GuestTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<AnonymityActivity>()

    /**
     * The guest activity opens the home without a login; its focus tab lists the stored custom
     * event, then the developer API's schedule and net course, and its refresh downloads this year's
     * holidays.
     */
    @Test
    fun guestFocusTabListsEventsAndTheDeveloperApi() {
        val now = System.currentTimeMillis()
        // Inserted after the rule has started the activity but before 聚焦 is tapped, so the focus
        // list includes it; it lasts one hour, 3,600,000 ms.
        runBlocking { DataBaseManager.customEventDao.insert(CustomEventEntity(title = "游客日程", startTime = now, endTime = now + 3_600_000, type = CustomEventType.SCHEDULE.name, remark = "", description = null)) }
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        listOf("游客日程", "期末考试周", "寒假开始").forEach { rule.waitFor(it) }
        rule.waitUntil(30_000) { SharedPrefs.prefs.getString("holidayYear", "") == LocalDate.now().year.toString() }
        val texts = rule.screenText()
        println("GUEST: $texts")
        assertFalse(texts.contains("统一身份认证"))
        // Keeping only the type labels and titles gives the list order: each title follows its
        // label, with the stored event first.
        assertEquals(listOf("日程", "游客日程", "日程", "寒假开始", "网课", "期末考试周"), texts.filter { it in setOf("日程", "网课", "游客日程", "期末考试周", "寒假开始") })
        assertTrue(texts.contains("01-06  请留意考试安排"))
    }
}
