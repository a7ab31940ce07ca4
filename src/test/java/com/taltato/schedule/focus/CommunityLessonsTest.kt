package com.taltato.schedule.focus

import android.appwidget.AppWidgetHostView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.receiver.widget.focus.FocusWidget
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.screen.home.calendar.multi.CourseType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CommunityLessonsTest {
    init {
        StubServer.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** SharedPrefs keeps the first test's preferences for the whole run: the next test starts on the teaching system again. */
    @After
    fun backToDefaultCalendar() = SharedPrefs.prefs.edit().remove("SWITCH_DEFAULT_CALENDAR").apply()

    /**
     * Under the community calendar, Wednesday's community lesson of week 15 shows under today;
     * tomorrow makes up for Friday 2027-01-01 (week 17), so that day's lesson shows, not Thursday's.
     * The widget draws today's community lesson too.
     */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun focusTabAndWidgetListTheCommunityLessons() {
        SharedPrefs.saveInt("SWITCH_DEFAULT_CALENDAR", CourseType.COMMUNITY.code)
        rule.logIn()
        // The calendar keeps the term's first day, which gives the term week
        waitFor("第 15 周")
        rule.onNodeWithText("聚焦").performClick()
        waitFor("电路分析")
        waitFor("工程制图")
        val texts = rule.screenText()
        println("FOCUS SCREEN: $texts")
        val tomorrow = texts.indexOf("明天")
        assertTrue(texts.indexOf("电路分析") in texts.indexOf("今天")..tomorrow && texts.contains("10:00-11:35"))
        assertTrue(texts.indexOf("工程制图") > tomorrow && texts.contains("博学楼410"))
        assertFalse(texts.contains("概率论与数理统计") || texts.contains("线性代数"))
        val context = rule.activity
        val views = runBlocking { FocusWidget().compose(context) }
        // The lessons are a list: its items come in from the host's collection cache once laid out
        val root = AppWidgetHostView(context)
        root.addView(views.apply(context, root))
        root.measure(0, 0)
        root.layout(0, 0, 800, 1600)
        val shown = texts(root)
        println("FOCUS WIDGET: $shown")
        assertTrue(shown.containsAll(listOf("聚焦 · 今天", "10:00-11:35", "电路分析", "博学楼102")))
    }
}
