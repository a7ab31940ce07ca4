package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class FunctionsTest {
    init {
        StubServer.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The exam card shows on 查询中心 and opens the exam screen (no exams are saved). */
    @Test
    fun functionsTabListsTheCardsAndATapOpensOne() {
        rule.logIn()
        waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        waitFor("考试")
        println("FUNCTIONS SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("考试").performClick()
        waitFor("没有考试安排")
        println("EXAM SCREEN: ${rule.screenText()}")
    }
}
