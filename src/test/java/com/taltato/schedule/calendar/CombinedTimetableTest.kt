package com.taltato.schedule.calendar

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.taltato.schedule.TestTerm

/** The calendar tab with another default calendar: week 15 (this week) of that source, with the exams. */
@RunWith(RobolectricTestRunner::class)
class CombinedTimetableTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun seen(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** SharedPrefs keeps the first test's preferences for the whole run: the next test starts on the teaching system again. */
    @After
    fun backToDefaultCalendar() {
        SharedPrefs.prefs.edit().remove("SWITCH_DEFAULT_CALENDAR").apply()
        runBlocking { CustomEventType.entries.forEach { t -> DataBaseManager.customEventDao.run { getAll(t.name).forEach { del(it.id) } } } }
    }

    private fun openWith(type: CourseType, lesson: String) {
        SharedPrefs.saveInt("SWITCH_DEFAULT_CALENDAR", type.code)
        rule.logIn()
        rule.waitUntil(30_000) { seen(lesson) }
        println("screen: " + rule.screenText().joinToString(" | "))
    }

    /** Community lessons of week 15 (not those of weeks 1-8), and the exam of Thursday morning from exam_record. */
    @Test
    fun communityLessonsOfThisWeek() {
        openWith(CourseType.COMMUNITY, "大学物理@周建国")
        rule.waitUntil(30_000) { seen("大学英语（三）") }
        assertTrue(seen("概率论与数理统计@吴芳") && seen("博学楼305") && seen("第 15 周"))
        assertFalse(seen("体育（三）") || seen("数据结构"))
    }

    /** Uni-app lessons of week 15; Thursday's lesson 08:00-09:35 and exam 09:00-11:00 share one square. */
    @Test
    fun uniAppLessonsOfThisWeek() {
        openWith(CourseType.UNI_APP, "计算机网络@黄磊")
        rule.waitUntil(30_000) { seen("冲突2项") }
        assertTrue(seen("翡翠科教楼C305") && seen("软,大"))
        assertFalse(seen("数字逻辑") || seen("大学物理"))
    }

    /** A custom event added through the screen (from the focus tab) shows in the combined table beside the lessons. */
    @Test
    fun customEventAddedOnTheScreenShowsInTheTable() {
        openWith(CourseType.UNI_APP, "计算机网络@黄磊")
        rule.onNodeWithText("聚焦").performClick()
        rule.waitUntil(30_000) { seen("添加日程") }
        rule.onNodeWithText("添加日程").performClick()
        rule.waitUntil(30_000) { seen("标题") }
        rule.onNode(hasSetTextAction() and hasText("标题")).performTextInput("高数答疑")
        // The table shows Monday to Friday: on a weekend the event goes on this week's Monday
        val day = if (TestTerm.today.dayOfWeek.value > 5) TestTerm.monday else TestTerm.today
        rule.onNode(hasSetTextAction() and hasText("日期 (yyyy-MM-dd)")).performTextReplacement(day.toString())
        rule.onNodeWithText("保存").performScrollTo().performClick()
        rule.waitUntil(30_000) { !seen("保存") }
        rule.onNodeWithText("课程表").performClick()
        // On Thursday the event (08:00-09:00) shares the square of that morning's lesson and exam
        rule.waitUntil(30_000) { seen("计算机网络@黄磊") && seen(if (day == TestTerm.englishExam) "冲突3项" else "高数答疑") }
    }

    /** The teaching system's lessons of week 15 in the combined table. */
    @Test
    fun teachingSystemLessonsInTheCombinedTable() {
        openWith(CourseType.JXGLSTU2, "线性代数@李华")
        assertTrue(seen("操作系统@赵强") && seen("大学英语@陈静"))
    }
}
