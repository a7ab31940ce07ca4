package com.taltato.schedule.settings

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings tab lists its rows; each opens its page, and the page's back arrow returns to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingsListTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun seen(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun eachRowOpensItsPage() {
        rule.logIn()
        rule.waitUntil(30_000) { seen("选项") }
        rule.onNodeWithText("选项").performClick()
        rule.waitUntil(10_000) { seen("显示过期活动") }
        println("screen: " + rule.screenText().joinToString(" | "))
        for ((row, page) in listOf("外观" to "新底栏", "配置" to "启用预测性返回效果", "桌面小部件" to "默认课程表")) {
            rule.onNodeWithText(row).performClick()
            rule.waitUntil(10_000) { seen(page) }
            println("screen: " + rule.screenText().joinToString(" | "))
            rule.onNodeWithContentDescription("返回").performClick()
            rule.waitUntil(10_000) { !seen(page) && seen("显示过期活动") }
        }
    }
}
