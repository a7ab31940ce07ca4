/*
 * Checks under Robolectric that the 个人信息 card shows the stub student's info page, and that its
 * 同班同学 row lists the classmates from the WeChat portal stub with 李四 left out.
 */
package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openFunction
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
class PersonTest {
    init {
        // Runs before the rule property is initialised, so the stubs serve requests from the
        // activity's first launch.
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * The card 个人信息 shows the teaching system's info page of the student (name, number, major,
     * contacts of data.json); its row 同班同学 lists the WeChat portal's others of the same class.
     */
    @Test
    fun personCardShowsTheInfoAndTheClassmates() {
        rule.openFunction("个人信息")
        // 共青团员 showing is taken as the sign that the info page has loaded before the whole screen
        // text is read.
        rule.waitFor("共青团员")
        val info = rule.screenText()
        println("PERSON SCREEN: $info")
        assertTrue(info.containsAll(listOf("张三", "2023217001  计算机科学与技术", "男", "13800000001", "zhangsan@mail.hfut.edu.cn", "230009")))
        // The row can sit below the visible part of the page, so it is scrolled into view before
        // the tap.
        rule.onNodeWithText("同班同学").performScrollTo().performClick()
        rule.waitFor("共 2 人")
        val mates = rule.screenText()
        println("CLASSMATES SCREEN: $mates")
        assertTrue(mates.containsAll(listOf("王五", "13800000003  wangwu@mail.hfut.edu.cn", "赵六", "13800000004")))
        assertFalse(mates.contains("李四"))
    }
}
