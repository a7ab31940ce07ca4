/*
 * Drives the appearance page through two separate launches of SuccessActivity under an empty
 * compose rule, which attaches to whatever activity ActivityScenario starts. One test turns on the
 * first toggle and relaunches to see that it was kept. The other sets the corner slider to 30,
 * saves it and reads DataStoreManager. The @After method writes both values back, because stored
 * preferences survive from one test to the next.
 */
package com.taltato.schedule.settings

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openSettings
import com.taltato.schedule.waitFor
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.screenText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pure dark turned on on the appearance page is still on at the next start (the theme reads the same value). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AppearanceSettingsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun openAppearance() {
        rule.openSettings("外观")
        rule.waitFor("纯黑模式")
    }

    /** The page's first switch, in the row 纯黑模式 */
    private fun pureDarkSwitch() = rule.onAllNodes(isToggleable())[0]

    /**
     * Writes back pure dark off and corner -1, because pureDarkStaysOnAfterARestart expects the
     * switch to be off when it first opens the page.
     */
    @After
    fun pureDarkBack() = runBlocking { DataStoreManager.savePureDark(false); DataStoreManager.saveScreenCorner(-1f) }

    @Test
    fun pureDarkStaysOnAfterARestart() {
        ActivityScenario.launch(SuccessActivity::class.java).use {
            openAppearance()
            pureDarkSwitch().assertIsOff().performClick()
            // Polls instead of asserting at once, because the switch may show on only after a
            // recomposition; runCatching turns a failed assertion into false until then.
            rule.waitUntil(10_000) { runCatching { pureDarkSwitch().assertIsOn() }.isSuccess }
        }
        ActivityScenario.launch(SuccessActivity::class.java).use {
            openAppearance()
            println("screen: " + rule.screenText().joinToString(" | "))
            pureDarkSwitch().assertIsOn()
        }
    }

    /** The corner set with the slider is the one 保存到本地设置 keeps, not the corner read from the screen. */
    @Test
    fun savedCornerIsTheOneSetOnThePage() {
        ActivityScenario.launch(SuccessActivity::class.java).use {
            openAppearance()
            rule.onNodeWithText("屏幕圆角").performClick()
            rule.waitFor("保存到本地设置")
            // Finds the slider by its SetProgress action and calls that action with 30f, as a drag
            // to 30 would.
            rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
            rule.waitFor("30.0", substring = true)
            rule.onNodeWithText("保存到本地设置").performClick()
            rule.waitForIdle()
            assertEquals(30f, runBlocking { DataStoreManager.screenCorner.first() })
        }
    }
}
