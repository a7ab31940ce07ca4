package com.taltato.schedule

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.activity.screen.SuccessActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The README's start command: brings the stand-in servers up, starts the launcher activity and
 * prints what the screen shows. With -Daccount=... -Dpassword=... it types them into the login
 * screen, presses the login button and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        StubServer.start()
        ActivityScenario.launch(SuccessActivity::class.java).use {
            rule.waitForIdle()
            println("screen: " + rule.screenText().joinToString(" | "))
            val account = System.getProperty("account") ?: return
            val password = System.getProperty("password") ?: ""
            val fields = rule.onAllNodes(hasSetTextAction())
            fields[0].performTextInput(account)
            fields[1].performTextInput(password)
            rule.onAllNodes(hasText("登录") and hasClickAction())[0].performClick()
            rule.waitUntil(20_000) { rule.screenText().any { it == "查询中心" || it.endsWith("错误") || it.startsWith("请输入") } }
            rule.waitForIdle()
            println("screen: " + rule.screenText().joinToString(" | "))
        }
        StubServer.stop()
    }
}
