/*
 * Chooses 关闭 as the grade check mode on the 专注卡设置 page and waits until DataStoreManager stores
 * GradeAutoCheckMode.NEVER's code. It then relaunches to see 关闭 selected and reads the stored
 * value once more after both activities have closed. The @After sets ONLY_VACATION back.
 */
package com.taltato.schedule.settings

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openSettings
import com.taltato.schedule.seen
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.model.choice.GradeAutoCheckMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The grade check mode chosen on the focus-card page is what the grade refresh reads, and it is still chosen at the next start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FocusCardSettingsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun openFocusCardPage() {
        rule.openSettings("专注卡设置")
        // Waits for a settings row and the empty-list label together, so both parts of the page
        // have composed before anything is clicked.
        rule.waitUntil(10_000) { rule.seen("聚焦内显示电费功能") && rule.seen("未添加专注功能") }
    }

    @After
    fun modeBack() = runBlocking { DataStoreManager.saveEnableShowFocusGrade(GradeAutoCheckMode.ONLY_VACATION.code) }

    @Test
    fun gradeModeIsKeptAndRead() {
        ActivityScenario.launch(SuccessActivity::class.java).use {
            openFocusCardPage()
            rule.onNodeWithText("关闭").performScrollTo().performClick()
            // The stored code, not the screen, ends the wait, so the second launch cannot begin
            // before the write has landed.
            rule.waitUntil(10_000) { runBlocking { DataStoreManager.enableShowFocusGrade.first() } == GradeAutoCheckMode.NEVER.code }
        }
        ActivityScenario.launch(SuccessActivity::class.java).use {
            openFocusCardPage()
            println("screen: " + rule.screenText().joinToString(" | "))
            rule.onNodeWithText("关闭").assertIsSelected()
        }
        // Read after both scenarios have closed, so it shows the value that the relaunch left in
        // place.
        assertEquals(GradeAutoCheckMode.NEVER.code, runBlocking { DataStoreManager.enableShowFocusGrade.first() })
    }
}
