package com.taltato.schedule.starts

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.CardActivity
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.openFunction
import com.taltato.schedule.waitFor
import com.taltato.schedule.widget.GlanceWidgetCard
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** The card screen stores the balance; the card-balance widget shows it, and a tap on it starts CardActivity. */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun cardWidgetShowsTheStoredBalanceAndOpensTheCard() {
        rule.openFunction("一卡通")
        rule.waitFor("￥245.40")
        assertEquals("245.40", SharedPrefs.prefs.getString("card_now", null))
        val context = rule.activity
        val root = runBlocking { GlanceWidgetCard().compose(context) }.apply(context, FrameLayout(context))
        val shown = views(root).filterIsInstance<TextView>()
        println("CARD WIDGET: ${shown.map { it.text }}")
        val button = shown.single { it.text == "余额 245.40" }
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        while (app.nextStartedActivity != null) Unit
        generateSequence<View>(button) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(CardActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}
