package com.taltato.schedule.functions

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopBarTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** On 查询中心 the top bar's Search shows the keyword field that filters the cards, and its Sort opens the sort screen. */
    @Test
    fun searchFiltersTheCardsAndSortOpensTheSortScreen() {
        rule.logIn()
        rule.waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor("考试")
        rule.onNodeWithText("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("成绩")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("考试").fetchSemanticsNodes().isEmpty() }
        println("SEARCH SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("Sort").performClick()
        rule.waitFor("功能排序")
        println("SORT SCREEN: ${rule.screenText()}")
    }

    /** On 选项 the top bar's Search finds the rows by a keyword, and a result opens its page. */
    @Test
    fun settingsSearchOpensTheFoundPage() {
        rule.logIn()
        rule.waitFor("选项")
        rule.onNodeWithText("选项").performClick()
        rule.waitFor("显示过期活动")
        rule.onNodeWithText("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("桌面")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("外观").fetchSemanticsNodes().isEmpty() }
        println("SETTINGS SEARCH: ${rule.screenText()}")
        rule.onNodeWithText("桌面小部件").performClick()
        rule.waitFor("默认课程表")
    }
}
