/*
 * Tests the 追踪 screen: its issue list, its paging and closed-issue toggle, the page an issue
 * opens, and the AI chat reached from it. Both tests enter through openTrack. Results are read
 * from the screen's texts, from toasts, and from the intents Robolectric records instead of
 * starting activities.
 */
package com.taltato.schedule.other

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.activity.util.WebViewActivity
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import kotlinx.coroutines.runBlocking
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
class TrackTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun openTrack() {
        rule.openFunction("追踪")
    }

    /** 追踪 lists the open issues, the closed too once asked; an issue opens its page; page 1 has none before it. */
    @Test
    fun trackListsIssuesAndOpensOne() {
        openTrack()
        // An open issue's title showing marks the list as loaded.
        rule.waitFor("课表小组件不刷新")
        println("TRACK SCREEN: ${rule.screenText()}")
        // fetchSemanticsNodes returns an empty list rather than failing when nothing matches, so
        // this asserts that the closed issue is hidden by default.
        assertTrue(rule.onAllNodesWithText("成绩页闪退").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("上一页").performClick()
        rule.waitForIdle()
        // On page 1 the previous-page button answers with this toast.
        assertEquals("第一页", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("显示已关闭的问题").performClick()
        rule.waitFor("成绩页闪退")
        rule.onNodeWithText("成绩页闪退").performClick()
        // Opening an issue starts WebViewActivity with the page in its "url" extra; the intent is
        // recorded here, not launched.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        println("STARTED: ${intent.component?.className} ${intent.getStringExtra("url")}")
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        assertEquals("https://github.com/example-dev/schedule/issues/9", intent.getStringExtra("url"))
    }

    /** The AI chat says when no ApiKey is set, and with one answers from what was sent. */
    @Test
    fun aiChatNeedsAKeyAndAnswers() {
        openTrack()
        rule.waitFor("先问问 AI")
        rule.onNodeWithText("先问问 AI").performClick()
        rule.waitFor("发送")
        rule.onNode(hasSetTextAction()).performTextInput("你好")
        rule.onNodeWithText("发送").performClick()
        // Without a saved key, pressing send is answered by this prompt.
        rule.waitFor("请先在 选项 中配置ApiKey")
        // saveApiKey suspends, so runBlocking waits until the key is stored before the next press.
        runBlocking { DataStoreManager.saveApiKey("sk-stub-0001") }
        rule.waitForIdle()
        // Nothing is typed again: the expected reply, one message of 2 characters, ends with the
        // 你好 typed before the first press.
        rule.onNodeWithText("发送").performClick()
        rule.waitFor("收到 1 条消息，最后一条 2 字：你好")
        println("AI SCREEN: ${rule.screenText()}")
    }
}
