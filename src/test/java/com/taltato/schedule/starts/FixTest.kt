/*
 * Starts FixActivity against the stub servers and waits up to 20 seconds for the notice text. It
 * then checks that the first three texts on screen are the title, the notice and 1.0.
 */
package com.taltato.schedule.starts

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.taltato.schedule.activity.screen.FixActivity
import com.taltato.schedule.screenText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
class FixTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<FixActivity>()

    /** FixActivity fetches the developer API on start; its screen shows the notice the stand-in serves. */
    @Test
    fun fixShowsTheDeveloperApiNotice() {
        // Polls with fetchSemanticsNodes, which returns an empty list rather than throwing while
        // the text is absent.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("本接口在不更新APP前提下可实时更新信息").fetchSemanticsNodes().isNotEmpty() }
        println("FIX: " + rule.screenText())
        assertEquals(listOf("开发者接口", "本接口在不更新APP前提下可实时更新信息", "1.0"), rule.screenText().take(3))
    }
}
