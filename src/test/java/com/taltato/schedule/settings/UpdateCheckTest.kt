/*
 * Opens the settings tab and waits up to 30 seconds for 最新版本 4.2.1. A single assertion then checks
 * the current version 4.0, the release notes, the download label and that no text contains patch.
 */
package com.taltato.schedule.settings

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openSettings
import com.taltato.schedule.seen
import com.taltato.schedule.screenText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings tab checks for updates: the release stand-in's highest version (4.2.1, not the last listed 4.1), its notes and this device's file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class UpdateCheckTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    @Test
    fun settingsTabShowsTheLatestRelease() {
        rule.openSettings()
        rule.waitUntil(30_000) { rule.seen("最新版本 4.2.1", substring = true) }
        println("screen: " + rule.screenText().joinToString(" | "))
        // Any one failed condition fails this single assertTrue, so the screen printed above is
        // what shows which text was missing.
        assertTrue(rule.seen("当前版本 4.0", substring = true) && rule.seen("课程表设置页；修复聚焦卡片的刷新", substring = true) && rule.seen("下载 4.2.1", substring = true) && !rule.seen("patch", substring = true))
    }
}
