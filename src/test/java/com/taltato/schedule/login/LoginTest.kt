/*
 * Drives the login screen without any of the program's activities: each test sets LoginScreen as
 * the content of a bare ComponentActivity, types a student number and password, presses 登录, then
 * waits for the screen's message. The rule chain registers that activity with Robolectric's
 * package manager before the compose rule launches it. The view models are built after
 * TestTerm.startStubs(). Success is read from loginVm and from the saved redirect pref.
 */
package com.taltato.schedule.login

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.screen.login.LoginScreen
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.taltato.schedule.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import stubs.StubData
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Not annotated as a rule itself; it is applied only through chain, so it always runs inside
     * the activity registration below.
     */
    val rule = createComposeRule()

    // The manifest has no ComponentActivity (no manifest merging here): register it before the rule launches it
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                // addActivityIfNotPresent leaves an activity that is already known as it is, so
                // repeating this step for each test does not add a second entry.
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(rule)

    init {
        // Before any client is built: they read the proxy and the trust store when made
        TestTerm.startStubs()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these are built
     * after startStubs(); moving them above the init block would build them first.
     */
    private val loginVm = LoginViewModel()
    private val netVm = NetWorkViewModel()

    private fun login(username: String, password: String) {
        rule.setContent { LoginScreen(loginVm, netVm) }
        // An empty argument skips typing and leaves that field blank, which is what the
        // empty-field check relies on.
        if (username.isNotEmpty()) rule.onNodeWithText("学号").performTextInput(username)
        if (password.isNotEmpty()) rule.onNodeWithText("密码").performTextInput(password)
        rule.onNodeWithText("登录").performClick()
    }

    @Test
    fun accountFromDataFileLogsIn() {
        val account = StubData.accounts.first()
        login(account.username, account.password)
        rule.waitFor("登录成功")
        assertTrue(loginVm.loginSuccess.value)
        assertTrue(SharedPrefs.prefs.getString("redirect", "")!!.contains("ticket="))
    }

    @Test
    fun wrongPasswordShowsError() {
        val account = StubData.accounts.last()
        // Appending one character to the stored password makes it differ from that account's
        // password.
        login(account.username, account.password + "x")
        rule.waitFor("学号或密码错误")
        assertTrue(!loginVm.loginSuccess.value)
    }

    @Test
    fun emptyFieldIsChecked() {
        login(StubData.accounts.first().username, "")
        rule.waitFor("请输入学号和密码")
    }
}
