package com.taltato.schedule

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.talvevo.common.logic.state.NetworkUiState
import stubs.StubData

/**
 * The texts the screen shows, in drawing order: labels as they are, text fields in brackets.
 */
fun SemanticsNodeInteractionsProvider.screenText(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
        node.children.forEach(::walk)
    }
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    return texts
}

/**
 * Logs in on the login screen the program starts at: types the account (by default the data file's
 * first) and presses 登录.
 */
fun SemanticsNodeInteractionsProvider.logIn(
    username: String = StubData.accounts.first().username,
    password: String = StubData.accounts.first().password
) {
    onNodeWithText("学号").performTextInput(username)
    onNodeWithText("密码").performTextInput(password)
    onNodeWithText("登录").performClick()
}

/** Whether the screen shows [text] (with [substring], within a longer text). */
fun ComposeTestRule.seen(text: String, substring: Boolean = false) =
    onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

/** Waits up to 30 s for the screen to show [text] (with [substring], within a longer text). */
fun ComposeTestRule.waitFor(text: String, substring: Boolean = false) = waitUntil(30_000) { seen(text, substring) }

/** Waits up to 30 s for the focus tab to show each of [lessons] (name first) under 明天. */
fun ComposeTestRule.waitForTomorrows(lessons: List<Pair<String, String>>) = waitUntil(30_000) {
    screenText().let { texts -> "明天" in texts && lessons.all { texts.lastIndexOf(it.first) > texts.indexOf("明天") } }
}

/** Logs in, goes to the 查询中心 tab and opens the function whose card says [card]. */
fun ComposeTestRule.openFunction(card: String) {
    logIn()
    waitFor("查询中心")
    onNodeWithText("查询中心").performClick()
    waitFor(card)
    onNodeWithText(card).performClick()
}

/** Logs in where the start shows the login, goes to the 选项 tab and opens its row [row], if given. */
fun ComposeTestRule.openSettings(row: String? = null) {
    waitUntil(10_000) { seen("登录") || seen("选项") }
    if (seen("学号")) logIn()
    waitFor("选项")
    onNodeWithText("选项").performClick()
    if (row == null) return
    waitFor(row)
    onNodeWithText(row).performClick()
}

/**
 * Logs in, waits for the teaching system's lessons, visits 聚焦 (its refresh logs in to the
 * community) until the community token is kept, then taps 查询中心 and [card].
 */
fun AndroidComposeTestRule<*, out SuccessActivity>.openCommunityFunction(card: String) {
    fun waitUntil(condition: () -> Boolean) = waitUntil(30_000) { onAllNodesWithText("聚焦").fetchSemanticsNodes(); condition() }
    logIn()
    waitFor("聚焦")
    waitUntil { activity.networkVm.datumData.state.value is NetworkUiState.Success }
    onNodeWithText("聚焦").performClick()
    waitUntil { SharedPrefs.prefs.getString("TOKEN", null) != null }
    onNodeWithText("查询中心").performClick()
    waitFor(card)
    onNodeWithText(card).performClick()
}
