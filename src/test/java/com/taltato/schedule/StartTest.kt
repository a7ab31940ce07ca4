package com.taltato.schedule

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import com.taltato.schedule.activity.screen.SuccessActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    @Test
    fun freshInstallStartsAtTheLoginScreen() {
        rule.waitForIdle()
        println(rule.screenText())
        rule.runOnUiThread { rule.activity.loginVm.loginSuccess.value = true }
        rule.waitForIdle()
        println(rule.screenText())
    }
}
