package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.waitFor
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeeTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** 学费 logs in to the one-stop portal on the CAS session and shows the fees the portal computes from its items (the section opens folded). */
    @Test
    fun tuitionCardShowsTheFeesOwed() {
        rule.openFunction("学费")
        rule.waitFor("欠缴费用", substring = true)
        rule.onNodeWithText("欠缴费用").performClick()
        rule.waitFor("￥3660.00", substring = true)
        rule.waitFor("本学期共缴费6660.00,欠费3460.00,已缴费3200.00。", substring = true)
        println("FEE SCREEN: ${rule.screenText()}")
    }
}
