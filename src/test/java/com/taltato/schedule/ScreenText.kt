package com.taltato.schedule

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

/** Waits up to 30 s for the screen to show [text]. */
fun ComposeTestRule.waitFor(text: String) =
    waitUntil(30_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Logs in, goes to the 查询中心 tab and opens the function whose card says [card]. */
fun ComposeTestRule.openFunction(card: String) {
    logIn()
    waitFor("查询中心")
    onNodeWithText("查询中心").performClick()
    waitFor(card)
    onNodeWithText(card).performClick()
}
