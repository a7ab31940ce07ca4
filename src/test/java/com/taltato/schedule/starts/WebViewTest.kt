/*
 * Taps 开源 on the Fix screen, captures the Intent that click starts, relaunches it as its own
 * scenario, and checks the browser screen twice: in the composed text and in the URL given to the
 * WebView found in the window's view tree.
 */
package com.taltato.schedule.starts

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.activity.screen.FixActivity
import com.taltato.schedule.activity.util.WebViewActivity
import com.taltato.schedule.screenText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    init {
        TestTerm.startStubs()
    }

    /**
     * An empty rule starts no activity of its own; it works on whatever activity ActivityScenario
     * launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Searches depth-first and returns the first WebView in the tree, or null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** 开源 on the Fix screen starts the in-app browser, which loads the page under its host's name. */
    @Test
    fun projectPageOpensInTheInAppBrowser() {
        val intent: Intent = ActivityScenario.launch(FixActivity::class.java).use {
            rule.onNodeWithText("开源").performClick()
            // Robolectric records started activities instead of running them; this takes the next
            // recorded Intent.
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        }
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<WebViewActivity>(intent).use { scenario ->
            rule.waitForIdle()
            println("WEBVIEW: " + rule.screenText())
            assertTrue(rule.screenText().containsAll(listOf("repo.example", "https://repo.example/developer/schedule")))
            scenario.onActivity {
                // The shadow keeps the last URL passed to loadUrl, so this checks what the WebView
                // loaded, not only what the screen shows.
                assertEquals("https://repo.example/developer/schedule", shadowOf(webView(it.window.decorView)).lastLoadedUrl)
            }
        }
    }
}
