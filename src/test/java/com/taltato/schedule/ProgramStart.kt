package com.taltato.schedule

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import com.taltato.schedule.activity.screen.SuccessActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The README's start command: brings the stand-in servers up, starts the launcher activity and
 * prints what the screen shows. With -Daccount=... -Dpassword=... it types them into the login
 * screen, presses the login button and prints the screen it lands on once its requests have answered.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {
    init {
        StubServer.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        println("screen: " + rule.screenText().joinToString(" | "))
        val account = System.getProperty("account") ?: return
        val password = System.getProperty("password") ?: ""
        rule.logIn(account, password)
        rule.waitUntil(20_000) { rule.screenText().any { it == "查询中心" || it.endsWith("错误") || it.startsWith("请输入") } }
        settle()
        println("screen: " + rule.screenText().joinToString(" | "))
    }

    /** Waits until the requests the screen started have answered: the text stays the same for 3 s. */
    private fun settle() {
        var last = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        runCatching {
            rule.waitUntil(20_000) {
                val now = rule.screenText()
                if (now != last) { last = now; stableSince = System.currentTimeMillis() }
                System.currentTimeMillis() - stableSince > 3_000
            }
        }
    }
}
