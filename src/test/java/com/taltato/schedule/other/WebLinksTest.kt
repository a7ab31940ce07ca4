/*
 * Checks cards that lead away from the function screens. 大创 and 学信网 on 查询中心, and the 问题反馈 window,
 * open WebViewActivity with the address in "url" and the card's name in "title". 快递's window
 * answers a missing app with a toast. Robolectric records started activities instead of launching
 * them. Each check waits for one with peekNextStartedActivity and then takes it with
 * nextStartedActivity.
 */
package com.taltato.schedule.other

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.activity.util.WebViewActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo
import com.taltato.schedule.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WebLinksTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** 大创 and 学信网 open their sites in the program's own browser, under the card's name. */
    @Test
    fun ietpAndXueXinOpenTheirSitesInTheInAppBrowser() {
        rule.logIn()
        rule.waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor("学信网")
        println("FUNCTIONS SCREEN: ${rule.screenText()}")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Each pair is a card and the address its intent must carry; the card's name doubles as
        // the expected title.
        listOf("大创" to "http://dcxt.hfut.edu.cn/", "学信网" to "https://my.chsi.com.cn/archive/wap/gdjy/index.action").forEach { (card, url) ->
            rule.onNodeWithText(card).performClick()
            // peek leaves the intent queued, while nextStartedActivity below removes it, so the
            // second card's check sees only its own intent.
            rule.waitUntil(10_000) { app.peekNextStartedActivity() != null }
            val intent = app.nextStartedActivity
            println("STARTED: ${intent.component?.className} ${intent.getStringExtra("url")} ${intent.getStringExtra("title")}")
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            assertEquals(url, intent.getStringExtra("url"))
            assertEquals(card, intent.getStringExtra("title"))
        }
    }

    /** 快递 opens its floating window; an entry whose app isn't installed says so. */
    @Test
    fun expressOpensItsWindowAndNamesAMissingApp() {
        rule.openFunction("快递")
        rule.waitFor("淘宝快递")
        println("EXPRESS WINDOW: ${rule.screenText()}")
        rule.onNodeWithText("淘宝快递").performClick()
        rule.waitForIdle()
        println("TOAST: ${ShadowToast.getTextOfLatestToast()}")
        // The entry's app is absent under Robolectric, so the toast names it.
        assertEquals("未安装淘宝", ShadowToast.getTextOfLatestToast())
    }

    /** 问题反馈's window lists a mailbox a campus, the student's own first (the info page's 校区, which the home screen's student-data load fetches); one opens in the in-app browser. */
    @Test
    fun feedbackListsTheStudentsCampusFirst() {
        rule.logIn()
        rule.waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        // The window's order depends on the student's campus, so this waits for the student-data
        // load to fill personInfo first.
        rule.waitUntil(30_000) { personInfo.campus != null }
        rule.onNodeWithText("问题反馈").performClick()
        rule.waitFor("合肥校区")
        val texts = rule.screenText()
        println("FEEDBACK WINDOW: $texts")
        // Passes only when both names show and 宣城校区 comes first: if it is missing, indexOf gives
        // -1, which lies outside 0 until the 合肥校区 index.
        assertTrue(texts.indexOf("宣城校区") in 0 until texts.indexOf("合肥校区"))
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.onNodeWithText("宣城校区").performClick()
        // The mailbox opens the same way as the cards above, so only the started class is checked.
        rule.waitUntil(10_000) { app.peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, app.nextStartedActivity.component?.className)
    }
}
