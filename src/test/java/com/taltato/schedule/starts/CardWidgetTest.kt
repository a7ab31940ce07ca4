package com.taltato.schedule.starts

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.CardActivity
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.openFunction
import com.taltato.schedule.waitFor
import com.taltato.schedule.widget.GlanceWidgetCard
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class CardWidgetTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The card screen stores the balance it shows; the card-balance widget draws that balance, and
     * CardActivity, which the widget's tap starts, opens the card screen.
     */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun cardWidgetShowsTheStoredBalanceAndCardActivityTheCard() {
        rule.openFunction("一卡通")
        rule.waitFor("￥245.40")
        assertEquals("245.40", SharedPrefs.prefs.getString("card_now", null))
        val context = rule.activity
        val root = runBlocking { GlanceWidgetCard().compose(context) }.apply(context, FrameLayout(context))
        val shown = views(root).filterIsInstance<TextView>().map { it.text.toString() }
        println("CARD WIDGET: $shown")
        assertEquals(listOf("余额 245.40"), shown)
        // Leave the card screen for the timetable, then start what the widget's tap starts
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitFor("课程表")
        rule.onNodeWithText("课程表").performClick()
        rule.waitUntil(30_000) { rule.onAllNodesWithText("卡内余额").fetchSemanticsNodes().isEmpty() }
        ActivityScenario.launch(CardActivity::class.java).use {
            rule.waitFor("卡内余额")
        }
    }
}
