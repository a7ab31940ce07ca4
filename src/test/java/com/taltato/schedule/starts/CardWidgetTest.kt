/*
 * Logs in, starts CardActivity and waits for the balance ￥245.40, then checks that SharedPrefs
 * card_now holds 245.40. It then renders GlanceWidgetCard into plain views and reads their texts.
 * views walks the view tree depth-first, so every TextView the widget inflates is collected.
 */
package com.taltato.schedule.starts

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ActivityScenario
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.CardActivity
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logIn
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

    /**
     * Returns the view itself followed by, for a ViewGroup, each child's subtree in child order; a
     * leaf yields a one-item list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * CardActivity, which the card-balance widget's tap starts, opens the card screen on the CAS
     * session; the balance that screen stores is the one the widget shows.
     */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun cardActivityShowsTheCardAndTheWidgetItsBalance() {
        rule.logIn()
        rule.waitFor("聚焦")
        ActivityScenario.launch(CardActivity::class.java).use {
            rule.waitFor("卡内余额")
            rule.waitFor("￥245.40")
        }
        assertEquals("245.40", SharedPrefs.prefs.getString("card_now", null))
        val context = rule.activity
        // compose runs the Glance widget in a coroutine and returns RemoteViews, and apply
        // inflates them under a FrameLayout parent so their texts can be read.
        val root = runBlocking { GlanceWidgetCard().compose(context) }.apply(context, FrameLayout(context))
        val shown = views(root).filterIsInstance<TextView>().map { it.text.toString() }
        println("CARD WIDGET: $shown")
        // The widget shows exactly one text: the stored balance after 余额.
        assertEquals(listOf("余额 245.40"), shown)
    }
}
