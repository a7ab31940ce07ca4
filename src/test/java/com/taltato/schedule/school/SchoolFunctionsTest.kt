package com.taltato.schedule.school

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openCommunityFunction
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SchoolFunctionsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** Waits for [condition], letting the screen draw between checks. */

    private fun show(label: String) = rule.screenText().also { println("$label: $it") }

    /** Saturday's runs: two from 翡翠湖校区's timetable, one from 宣城校区's; the weekday-only 07:10 run is not among them. */
    @Test
    fun busSearchListsTheRunsOfTheDayTypePicked() {
        rule.openCommunityFunction("校车")
        rule.waitFor("查询")
        rule.onNodeWithText("查询").performClick()
        rule.onNodeWithText("周六").performClick()
        rule.waitFor("08:00 宣城 → 翡翠湖")
        val texts = show("BUS SCREEN")
        assertTrue(texts.containsAll(listOf("翡翠湖校区", "12:30 翡翠湖 → 屯溪路", "17:40 屯溪路 → 翡翠湖", "宣城校区")))
        assertFalse(texts.contains("07:10 翡翠湖 → 屯溪路"))
    }

    /** A course's fail rate per term is failures over takers; an empty keyword finds nothing: 暂无数据. */
    @Test
    fun failRateSearchShowsEachTermsRateAndAnEmptyKeywordNone() {
        rule.openCommunityFunction("挂科率查询")
        rule.onNode(hasSetTextAction()).performTextInput("高等数学")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitFor("高等数学A（下）")
        val texts = show("FAIL RATE SCREEN")
        assertTrue(texts.containsAll(listOf("高等数学A（上）", "2024-2025 第1学期 挂科率 15.0% (48/320)", "2024-2025 第2学期 挂科率 20.0% (62/310)", "1 / 1")))
        assertFalse(texts.contains("数据结构"))
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitFor("暂无数据")
        assertFalse(show("EMPTY KEYWORD").contains("高等数学A（上）"))
    }

    /** The period table the teaching system's datum gives, from stubs/data.json's jxglstuPeriods. */
    @Test
    fun workAndRestListsTheClassPeriods() {
        rule.openCommunityFunction("作息")
        rule.waitFor("第11节")
        val texts = show("WORK AND REST SCREEN")
        assertTrue(texts.containsAll(listOf("第1节", "08:00 - 08:45", "第5节", "14:00 - 14:45", "20:50 - 21:35")))
    }

    /** The bookings soonest first: one of week 14, over; one of week 16, to come. */
    @Test
    fun appointmentListsTheBookingsWithTheirState() {
        rule.openCommunityFunction("预约")
        rule.waitFor("羽毛球场 3号")
        val texts = show("APPOINTMENT SCREEN")
        val past = TestTerm.monday.minusDays(5)
        assertTrue(texts.containsAll(listOf("研讨室 A", "$past 14:00-16:00", "已结束", "${TestTerm.monday.plusDays(8)} 19:00-20:00", "待使用")))
        assertTrue(texts.indexOf("研讨室 A") < texts.indexOf("羽毛球场 3号"))
    }

    /** Today's occupations of each room (uni-app, by weekday); a room's lessons open from its row. */
    @Test
    fun classroomsListTodaysOccupationsAndARoomsLessons() {
        rule.openCommunityFunction("空教室")
        rule.waitFor("综合楼301")
        val count = if (TestTerm.today.dayOfWeek.value == 3) 2 else 1
        assertTrue(show("CLASSROOM SCREEN").containsAll(listOf("三教204", "今日 0 项占用", "今日 $count 项占用")))
        rule.onNodeWithText("综合楼301").performClick()
        rule.waitFor("${TestTerm.today} 08:00-09:40 李华")
        assertTrue(show("ROOM SCREEN").contains("高等数学A（上）"))
    }
}
