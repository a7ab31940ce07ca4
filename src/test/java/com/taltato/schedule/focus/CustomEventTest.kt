/*
 * Adds a schedule event through the focus tab's form and checks it three ways. It must show on
 * screen with today's month and day, and it must be stored, which a second Room instance on the
 * same database file confirms. After today's lessons settle, its row's delete button removes it
 * from the screen and from what loadFocusDay loads. Each step waits on the screen, because loading
 * runs in the background.
 */
package com.taltato.schedule.focus

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.core.AppDataBase
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.screen.home.focus.loadFocusDay
import com.taltato.schedule.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.taltato.schedule.TestTerm
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CustomEventTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    @Test
    fun eventAddedOnTheScreenIsListedSurvivesARestartAndIsDeleted() {
        rule.logIn()
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        rule.waitFor("添加日程")
        rule.onNodeWithText("添加日程").performClick()
        rule.waitFor("标题")
        // Each field is found by its label text together with a text-input action, which tells it
        // apart from plain labels.
        rule.onNode(hasSetTextAction() and hasText("标题")).performTextInput("高数答疑")
        rule.onNode(hasSetTextAction() and hasText("地点/备注")).performTextInput("三教301")
        rule.onNodeWithText("保存").performScrollTo().performClick()
        // The form has closed once no node shows 保存.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("保存").fetchSemanticsNodes().isEmpty() }
        println("FOCUS SCREEN: " + rule.screenText())
        // LocalDate's string is yyyy-MM-dd, so substring(5) leaves the MM-dd that the event's line
        // starts with.
        assertTrue(rule.screenText().any { it.startsWith(LocalDate.now().toString().substring(5)) && it.endsWith("三教301") })

        // A second database instance reads the row back from the file
        val reopened = Room.databaseBuilder(rule.activity, AppDataBase::class.java, DataBaseManager.DATABASE_NAME).build()
        // Only rows of the SCHEDULE type are read, so exactly one title is expected.
        val titles = runBlocking { reopened.customEventDao().getAll(CustomEventType.SCHEDULE.name).map { it.title } }
        reopened.close()
        assertEquals(listOf("高数答疑"), titles)

        // Today's lesson lands later above the event and moves it: the press waits for it
        TestTerm.jxglstuLessons(TestTerm.today).forEach { rule.waitFor(it.first) }
        // The delete button in the event's row (an exam of today has one too)
        val title = rule.onNodeWithText("高数答疑").fetchSemanticsNode().boundsInRoot
        val buttons = rule.onAllNodesWithContentDescription("删除")
        // withIndex keeps each button's position among the matches, and minBy picks the one whose
        // vertical centre is nearest the title's, so that index clicks the event's own button.
        buttons[buttons.fetchSemanticsNodes().withIndex().minBy { kotlin.math.abs(it.value.boundsInRoot.center.y - title.center.y) }.index].performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("高数答疑").fetchSemanticsNodes().isEmpty() }
        // loadFocusDay reads storage directly, so this shows the row is gone beyond the screen.
        assertTrue(runBlocking { loadFocusDay(LocalDate.now()).today.events.isEmpty() })
    }
}
