package com.taltato.schedule.focus

import android.appwidget.AppWidgetHostView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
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
import com.taltato.schedule.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CommunityLessonsTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** SharedPrefs keeps the first test's preferences for the whole run: the next test starts on the teaching system again. */
    @After
    fun backToDefaultCalendar() = SharedPrefs.prefs.edit().remove("SWITCH_DEFAULT_CALENDAR").apply()

    /**
     * Under the community calendar, today's community lessons of week 15 show under today;
     * tomorrow makes up for a Friday of week 17, so that day's lesson shows, not its own weekday's.
     * The widget draws today's community lessons too.
     */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun focusTabAndWidgetListTheCommunityLessons() {
        SharedPrefs.saveInt("SWITCH_DEFAULT_CALENDAR", CourseType.COMMUNITY.code)
        rule.logIn()
        // The calendar keeps the term's first day, which gives the term week
        rule.waitFor("第 15 周")
        rule.onNodeWithText("聚焦").performClick()
        val todays = TestTerm.communityLessons(TestTerm.today)
        val tomorrows = TestTerm.communityLessons(TestTerm.tomorrowFollows)
        (todays + tomorrows).forEach { rule.waitFor(it.first) }
        val texts = rule.screenText()
        println("FOCUS SCREEN: $texts")
        val today = texts.indexOf("今天")
        val tomorrow = texts.indexOf("明天")
        val names = (0L..6L).flatMap { TestTerm.communityLessons(TestTerm.monday.plusDays(it)) }.map { it.first }
        assertEquals(todays.map { it.first }, texts.subList(today, tomorrow).filter { it in names })
        assertTrue(todays.all { it.second in texts.subList(today, tomorrow) })
        assertTrue(tomorrows.all { texts.lastIndexOf(it.first) > tomorrow })
        assertFalse(texts.contains("线性代数"))
        val context = rule.activity
        val views = runBlocking { FocusWidget().compose(context) }
        // The lessons are a list: its items come in from the host's collection cache once laid out
        val root = AppWidgetHostView(context)
        root.addView(views.apply(context, root))
        root.measure(0, 0)
        root.layout(0, 0, 800, 1600)
        val shown = texts(root)
        println("FOCUS WIDGET: $shown")
        val todayHolds = TestTerm.widgetShowsToday(todays)
        assertTrue(shown.contains(if (todayHolds) "聚焦 · 今天" else "聚焦 · 明天") && shown.containsAll((if (todayHolds) todays else tomorrows).flatMap { it.toList() }))
    }
}
