/*
 * Checks that the focus widget draws the lessons the focus tab has stored. The test waits for the
 * tab to show the tomorrow header, today's lessons and, on the exam day, the exam.
 * TestTerm.widgetShowsToday then decides whether the widget should show today or tomorrow. Glance
 * composes the widget to RemoteViews, which are inflated into a plain FrameLayout so their text
 * can be read.
 */
package com.taltato.schedule.focus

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
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.receiver.widget.focus.FocusWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.taltato.schedule.TestTerm
import com.taltato.schedule.waitForTomorrows

@RunWith(RobolectricTestRunner::class)
class FocusWidgetTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * Walks the view tree depth first and collects only TextView text in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Once the focus tab has loaded the lessons, the widget draws today's from storage. */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun focusWidgetDrawsTodaysLesson() {
        rule.logIn()
        rule.waitUntil(30_000) { rule.onAllNodesWithText("聚焦").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("聚焦").performClick()
        val todays = TestTerm.jxglstuLessons(TestTerm.today)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("明天").fetchSemanticsNodes().isNotEmpty() }
        todays.forEach { l -> rule.waitUntil(30_000) { rule.onAllNodesWithText(l.first).fetchSemanticsNodes().isNotEmpty() } }
        // the exam day's exam is saved by the focus tab's refresh before the widget can count it
        if (TestTerm.today == TestTerm.englishExam) rule.waitUntil(30_000) { rule.onAllNodesWithText("大学英语（三）").fetchSemanticsNodes().isNotEmpty() }
        // When this is false the widget moves on to tomorrow, so tomorrow's lessons are awaited
        // and expected instead.
        val todayHolds = TestTerm.widgetShowsToday(todays)
        val shownDay = if (todayHolds) todays else TestTerm.jxglstuLessons(TestTerm.tomorrowFollows)
        if (!todayHolds) rule.waitForTomorrows(shownDay)
        val context = rule.activity
        // compose renders the widget for the context without a host or a widget id.
        val views = runBlocking { FocusWidget().compose(context) }
        val shown = texts(views.apply(context, FrameLayout(context)))
        println("FOCUS WIDGET: $shown")
        // The header must name the chosen day, and every field of that day's lessons must appear.
        assertTrue(shown.contains(if (todayHolds) "聚焦 · 今天" else "聚焦 · 明天") && shown.containsAll(shownDay.flatMap { it.toList() }))
    }
}
