package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PersonTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The card 个人信息 shows the teaching system's info page of the student (name, number, major,
     * contacts of data.json); its row 同班同学 lists the WeChat portal's others of the same class.
     */
    @Test
    fun personCardShowsTheInfoAndTheClassmates() {
        rule.logIn()
        waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        waitFor("个人信息")
        rule.onNodeWithText("个人信息").performClick()
        waitFor("共青团员")
        val info = rule.screenText()
        println("PERSON SCREEN: $info")
        assertTrue(info.containsAll(listOf("张三", "2023217001  计算机科学与技术", "男", "13800000001", "zhangsan@mail.hfut.edu.cn", "230009")))
        rule.onNodeWithText("同班同学").performScrollTo().performClick()
        waitFor("共 2 人")
        val mates = rule.screenText()
        println("CLASSMATES SCREEN: $mates")
        assertTrue(mates.containsAll(listOf("王五", "13800000003  wangwu@mail.hfut.edu.cn", "赵六", "13800000004")))
        assertFalse(mates.contains("李四"))
    }
}
