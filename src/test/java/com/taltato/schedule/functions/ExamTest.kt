package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ExamTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * Once the uni-app's exams are saved, the card 考试 lists them with the teaching system's: its
     * 中国近现代史纲要 joins them in time order, its 大学英语（三） is the saved one and shows once.
     */
    @Test
    fun examCardListsSavedAndTeachingSystemExams() {
        rule.logIn()
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        // The focus tab shows tomorrow's exam once the uni-app's exams are saved
        rule.waitFor("高等数学A（上）")
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor("考试")
        rule.onNodeWithText("考试").performClick()
        rule.waitFor("中国近现代史纲要")
        val texts = rule.screenText()
        println("EXAM SCREEN: $texts")
        val exams = (TestTerm.data.getAsJsonObject("uniApp").getAsJsonObject("2023217001").getAsJsonArray("exams") +
            TestTerm.data.getAsJsonObject("jxglstu").getAsJsonObject("exams").getAsJsonArray("230001")).map { it.asJsonObject }
        val names = exams.sortedBy { it["date"].asString + it["startTime"].asString }.map { it["name"].asString }.distinct()
        assertEquals(names, names.sortedBy { texts.indexOf(it) })
        assertEquals(1, texts.count { it == "大学英语（三）" })
    }

    /**
     * A plain back press (no swipe) on a pushed page goes back to 查询中心; on the first tab it is
     * left to Android.
     */
    @Test
    fun plainBackPressReturnsToTheFunctionsTab() {
        rule.openFunction("考试")
        rule.waitFor("中国近现代史纲要")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(10_000) { "中国近现代史纲要" !in rule.screenText() }
        println("AFTER BACK: ${rule.screenText()}")
        assertTrue(rule.screenText().containsAll(listOf("考试", "查询中心")))
        // The tabs go back to their first, 课程表; there nothing of the program's takes the press,
        // and it falls through to the activity's own
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertFalse(rule.activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }
}
