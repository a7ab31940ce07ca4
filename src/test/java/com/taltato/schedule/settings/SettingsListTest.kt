/*
 * Opens the settings tab of SuccessActivity and walks three rows, each from its label to a text
 * only its page shows and back through the 返回 arrow; 显示过期活动 is the sign that the list is showing.
 * A second test types a key into the ApiKey page's field, clicks the button under it and waits for
 * DataStoreManager.apiKey to equal that key.
 */
package com.taltato.schedule.settings

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.openSettings
import com.taltato.schedule.seen
import com.taltato.schedule.waitFor
import com.taltato.schedule.screenText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingsListTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** The settings tab lists its rows; each opens its page, and the page's back arrow returns to the list. */
    @Test
    fun eachRowOpensItsPage() {
        rule.openSettings()
        rule.waitFor("显示过期活动")
        println("screen: " + rule.screenText().joinToString(" | "))
        // Each pair is a row label and a text found only on that row's page; for example, 外观 leads
        // to a page showing 新底栏.
        for ((row, page) in listOf("外观" to "新底栏", "配置" to "启用预测性返回效果", "桌面小部件" to "默认课程表")) {
            rule.onNodeWithText(row).performClick()
            rule.waitUntil(10_000) { rule.seen(page) }
            println("screen: " + rule.screenText().joinToString(" | "))
            rule.onNodeWithContentDescription("返回").performClick()
            // Both conditions are needed, the page's text gone and the list's text back, so the
            // next row is clicked only once the list is showing.
            rule.waitUntil(10_000) { !rule.seen(page) && rule.seen("显示过期活动") }
        }
    }

    /** The ApiKey row's page saves the key as typed where the AI chat reads it. */
    @Test
    fun apiKeyPageSavesTheKey() {
        rule.openSettings("ApiKey")
        rule.waitFor("请在这里输入你们开发者提供的ApiKey")
        rule.onNode(hasSetTextAction()).performTextInput("sk-stub-0001")
        // onNode fails unless exactly one clickable node lies inside the text field's subtree, so
        // this picks the field's own save button.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        rule.waitUntil(10_000) { runBlocking { DataStoreManager.apiKey.first() } == "sk-stub-0001" }
    }
}
