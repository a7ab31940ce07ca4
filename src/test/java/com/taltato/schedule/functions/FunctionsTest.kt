/*
 * Tests the 查询中心 tab under Robolectric: a card tap that replaces the home screen, a keyword that
 * narrows the cards, and a sort drag whose order outlasts recreating the activity. The keyword and
 * sort tests swap the activity's content for a single screen through show. The sort test then
 * recreates the activity and reopens the tab to read the order back.
 */
package com.taltato.schedule.functions

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.nav.destination.FunctionsSortDestination
import com.taltato.schedule.ui.screen.home.SearchEditScreen
import com.taltato.schedule.ui.screen.home.search.SearchUI
import com.taltato.schedule.ui.screen.home.search.searchApps
import com.taltato.schedule.ui.theme.AppTheme
import com.taltato.schedule.waitFor
import com.talvevo.floating.component.rememberFloatingController
import com.talvevo.floating.util.localFloatingController
import com.talvevo.navigation.component.rememberNavController
import com.talvevo.navigation.util.LocalNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class FunctionsTest {
    /**
     * Runs before the rule property below is initialised, because Kotlin runs initialisers and
     * init blocks in declaration order, so the stubs are up before any activity starts.
     */
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun openFunctionsTab() {
        rule.waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor("考试")
    }

    /** Shows [content] alone in place of the program's screen, as the top bar's buttons would open it. */
    private fun show(content: @Composable () -> Unit) = rule.runOnUiThread {
        // Replaces the whole composition, so the screen under test has no program screen around
        // it; instead it gets a nav controller started at FunctionsSortDestination and a floating
        // controller.
        rule.activity.setContent {
            AppTheme {
                CompositionLocalProvider(
                    LocalNavController provides rememberNavController(FunctionsSortDestination),
                    localFloatingController provides rememberFloatingController(),
                    content = content
                )
            }
        }
    }

    /** The exam card shows on 查询中心 and opens the exam screen in place of the home screen. */
    @Test
    fun functionsTabListsTheCardsAndATapOpensOne() {
        rule.logIn()
        openFunctionsTab()
        println("FUNCTIONS SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("考试").performClick()
        // The tab label being gone while 考试 is still shown means the card's screen replaced the
        // home screen rather than appearing beside it.
        rule.waitUntil(30_000) { rule.screenText().let { "查询中心" !in it && "考试" in it } }
        println("EXAM SCREEN: ${rule.screenText()}")
    }

    /** With the keyword field on (the top bar's Search, not built yet), a keyword keeps the cards it matches. */
    @Test
    fun keywordKeepsTheMatchingCards() {
        show { SearchUI(showSearch = true) }
        rule.onNode(hasSetTextAction()).performTextInput("成绩")
        rule.onNodeWithText("考试").assertDoesNotExist()
        assertTrue("成绩" in rule.screenText())
        // This replaces the text rather than appending to it, which would give 成绩考; 考 alone must
        // bring the 考试 card back.
        rule.onNode(hasSetTextAction()).performTextReplacement("考")
        rule.onNodeWithText("考试").assertExists()
        println("SEARCH SCREEN: ${rule.screenText()}")
    }

    /** The sort screen (the top bar's Sort, not built yet) drags the first function below the second; the tab follows after a restart. */
    @Test
    fun changedOrderSurvivesARestart() {
        // The first two entries of searchApps give the default order; their names are resolved
        // from string resources before any drag.
        val names = searchApps.take(2).map { rule.activity.getString(it.second.name) }
        rule.logIn()
        rule.waitFor("查询中心")
        show { SearchEditScreen() }
        rule.onNodeWithText("排序").performClick()
        rule.onAllNodesWithContentDescription("拖拽")[0].performTouchInput {
            down(center)
            // Ten steps of 12dp move the handle 120dp down over 500ms of event time.
            repeat(10) { moveBy(Offset(0f, 12.dp.toPx())); advanceEventTime(50) }
            up()
        }
        rule.waitUntil(10_000) { rule.screenText().let { it.indexOf(names[1]) < it.indexOf(names[0]) } }
        // Recreating rebuilds the activity and its composition, so the order read afterwards has
        // to come from stored state.
        rule.activityRule.scenario.recreate()
        openFunctionsTab()
        val texts = rule.screenText()
        println("SORTED FUNCTIONS SCREEN: $texts")
        // Keeps only the two names in screen order, so if the drag was kept they read second, then
        // first.
        assertEquals(names.reversed(), texts.filter { it in names })
    }
}
