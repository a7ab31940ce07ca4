package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo
import com.taltato.schedule.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** The washing machines, opened from the start by the 洗衣机 card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WashingTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * 洗衣机 opens on the student's campus (宣城) with its laundry rooms; a room shows its washing
     * machines (not its dryer) with their states, the running one's end 40 minutes from now.
     */
    @Test
    fun washingShowsTheCampusRoomsAndARoomsMachines() {
        rule.logIn()
        rule.waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        rule.waitUntil(30_000) { personInfo.campus != null }
        rule.waitFor("洗衣机")
        rule.onNodeWithText("洗衣机").performClick()
        rule.waitFor("敬亭苑洗衣房")
        val rooms = rule.screenText()
        println("WASHING: $rooms")
        assertTrue("宛陵苑洗衣房" in rooms && "9号楼洗衣房" !in rooms)
        val ends = listOf(0L, 1L).map { LocalTime.now().plusMinutes(40 + it).format(DateTimeFormatter.ofPattern("HH:mm")) }
        rule.onNodeWithText("敬亭苑洗衣房").performClick()
        rule.waitFor("敬亭苑1层-2号洗衣机")
        val machines = rule.screenText()
        println("WASHING: $machines")
        assertTrue(ends.any { "运行中 预计${it}结束" in machines })
        assertTrue("空闲" in machines && "故障" in machines && "可预约 已约2人" in machines)
        assertFalse("敬亭苑1层烘干机" in machines)
    }
}
