/*
 * Picks English and turns on 忽略未参加的成绩项 on the configuration page, then waits until
 * DataStoreManager holds both. It then relaunches and checks that English is selected and the
 * switch is on. The @After writes back Language.AUTO and false, since the stored values outlive
 * the test.
 */
package com.taltato.schedule.settings

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openSettings
import com.taltato.schedule.waitFor
import com.taltato.schedule.logic.enumeration.Language
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.screenText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The language and the grade option chosen on the configuration page are still chosen at the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ConfigurationSettingsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun openConfiguration() {
        rule.openSettings("配置")
        rule.waitFor("忽略未参加的成绩项")
    }

    /**
     * The switch is the toggleable node with an ancestor that carries the row's text; matching the
     * text alone would find the label, not the switch.
     */
    private fun ignoreUnjoinedSwitch() = rule.onNode(isToggleable() and hasAnyAncestor(hasText("忽略未参加的成绩项")))

    @After
    fun back() = runBlocking {
        DataStoreManager.saveLanguage(Language.AUTO)
        DataStoreManager.saveEnableIgnoreUnjoinedGradeItems(false)
    }

    @Test
    fun languageAndGradeOptionStayAfterARestart() {
        ActivityScenario.launch(SuccessActivity::class.java).use {
            openConfiguration()
            rule.onNodeWithText("English").performClick()
            // performScrollTo brings the row into view first, because it may lie below the
            // language options, outside the visible area.
            rule.onNodeWithText("忽略未参加的成绩项").performScrollTo().performClick()
            // Waits on the stored values rather than the screen, so the relaunch starts only after
            // both saves have finished; the language is compared by its code.
            rule.waitUntil(10_000) {
                runBlocking { DataStoreManager.language.first() == Language.ENGLISH.code && DataStoreManager.enableIgnoreUnjoinedGradeItems.first() }
            }
        }
        ActivityScenario.launch(SuccessActivity::class.java).use {
            openConfiguration()
            println("screen: " + rule.screenText().joinToString(" | "))
            rule.onNodeWithText("English").assertIsSelected()
            ignoreUnjoinedSwitch().assertIsOn()
        }
    }
}
