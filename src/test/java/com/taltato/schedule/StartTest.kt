/*
 * Robolectric tests of how SuccessActivity starts. A fresh start is expected to show the login
 * screen. Logging in with the default account is expected to reach the home screen with its four
 * tabs.
 */
package com.taltato.schedule

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.taltato.schedule.activity.screen.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    init {
        // This runs in the constructor, so the stubs are answering before the rule launches the
        // activity.
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    @Test
    fun freshInstallStartsAtTheLoginScreen() {
        rule.onNodeWithText("统一身份认证").assertExists()
        rule.onNodeWithText("学号").assertExists()
    }

    @Test
    fun loginFromTheStartReachesTheHomeScreen() {
        rule.logIn()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("查询中心").fetchSemanticsNodes().isNotEmpty() }
        // takeLast(4) relies on the four tab labels being the last texts in drawing order.
        assertEquals(listOf("课程表", "聚焦", "查询中心", "选项"), rule.screenText().takeLast(4))
    }
}
