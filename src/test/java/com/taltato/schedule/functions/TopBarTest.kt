package com.taltato.schedule.functions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import com.taltato.schedule.activity.util.WebViewActivity
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.WebURLType
import com.taltato.schedule.logic.database.entity.WebUrlDTO
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.model.choice.GradeAutoCheckMode
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubData
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.seen
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TopBarTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** On 查询中心 the top bar's Search shows the keyword field that filters the cards, and its Sort opens the sort screen. */
    @Test
    fun searchFiltersTheCardsAndSortOpensTheSortScreen() {
        rule.logIn()
        rule.waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor("考试")
        rule.onNodeWithText("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("成绩")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("考试").fetchSemanticsNodes().isEmpty() }
        println("SEARCH SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("Sort").performClick()
        rule.waitFor("功能排序")
        println("SORT SCREEN: ${rule.screenText()}")
    }

    /** On 选项 the top bar's Search finds the rows by a keyword, and a result opens its page. */
    @Test
    fun settingsSearchOpensTheFoundPage() {
        rule.logIn()
        rule.waitFor("选项")
        rule.onNodeWithText("选项").performClick()
        rule.waitFor("显示过期活动")
        rule.onNodeWithText("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("桌面")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("外观").fetchSemanticsNodes().isEmpty() }
        println("SETTINGS SEARCH: ${rule.screenText()}")
        rule.onNodeWithText("桌面小部件").performClick()
        rule.waitFor("默认课程表")
    }

    private val notifications = TestTerm.data.getAsJsonObject("myApi").getAsJsonArray("Notifications").map { it.asJsonObject["title"].asString }

    /** Goes to 聚焦 and opens the box by its count button, lit by the data's unseen notifications. */
    private fun openNotificationBox() {
        // None seen yet (the prefs object outlives a test)
        SharedPrefs.prefs.edit().remove("Notifications").commit()
        rule.logIn()
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        val button = hasText("${notifications.size}") and hasClickAction()
        rule.waitUntil(30_000) { rule.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(button).performClick()
        rule.waitFor("盒子")
    }

    /** On 聚焦 the count button opens the box: the developer API's notice and notifications, then stored as seen. */
    @Test
    fun notificationBoxListsTheNotificationsAndStoresThemSeen() {
        openNotificationBox()
        notifications.forEach { rule.waitFor(it) }
        rule.waitFor("开发者接口")
        println("NOTIFICATION BOX: ${rule.screenText()}")
        rule.waitUntil(5_000) { SharedPrefs.prefs.getString("Notifications", null) == notifications.size.toString() }
    }

    /** A page saved to web_url is listed in the favourites of the box's 网页, and a tap opens it in the program's browser. */
    @Test
    fun savedWebPageIsListedAndOpens() {
        val url = "https://news.campus.example/"
        runBlocking { DataBaseManager.webUrlDao.insert(WebUrlDTO(url, "教务新闻", WebURLType.COLLECTION).toEntity()) }
        openNotificationBox()
        rule.waitFor("网页")
        rule.onNodeWithText("网页").performScrollTo().performClick()
        rule.waitFor("收藏夹")
        rule.waitFor("教务新闻")
        println("WEB FOLDER: ${rule.screenText()}")
        rule.onNodeWithText("教务新闻").performScrollTo().performClick()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals(url, started.getStringExtra("url"))
    }

    /** 网页's add dialog saves a page beside the favourites already saved, not in place of the first. */
    @Test
    fun addedWebPageJoinsTheSavedOnes() {
        fun saved() = runBlocking { DataBaseManager.webUrlDao.get() }.map { it.name }
        runBlocking { DataBaseManager.webUrlDao.insert(WebUrlDTO("https://news.campus.example/", "教务新闻", WebURLType.COLLECTION).toEntity()) }
        val before = saved()
        openNotificationBox()
        rule.waitFor("网页")
        rule.onNodeWithText("网页").performScrollTo().performClick()
        rule.waitFor("教务新闻")
        // The add button: the page's floating action button, the clickable node nearest the bottom right corner
        val clickable = rule.onAllNodes(hasClickAction())
        clickable[clickable.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom + it.value.boundsInRoot.right }.index].performClick()
        rule.onNode(hasSetTextAction() and hasText("链接名称")).performTextInput("图书馆")
        rule.onNode(hasSetTextAction() and hasText("链接")).performTextInput("https://lib.campus.example/")
        rule.onNodeWithText("确定").performClick()
        rule.waitFor("图书馆")
        println("WEB FOLDER AFTER ADD: ${rule.screenText()}")
        assertEquals(before + "图书馆", saved())
    }

    /** 聚焦's Refresh login starts the launcher anew, which logs in again on the saved login: a new session. */
    @Test
    fun refreshLoginGivesANewSession() {
        fun session(activity: SuccessActivity) = (activity.networkVm.jxglstuCookie.state.value as? NetworkUiState.Success)?.data
        rule.logIn()
        rule.waitFor("聚焦")
        rule.waitUntil(30_000) { session(rule.activity) != null }
        val first = session(rule.activity)
        rule.onNodeWithText("聚焦").performClick()
        rule.onNodeWithText("Refresh login").performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(SuccessActivity::class.java, intent).setup()
        val again = controller.get()
        rule.waitUntil(30_000) { session(again) != null }
        assertNotEquals(first, session(again))
        // The second launcher would go on logging in under the next tests
        controller.pause().stop().destroy()
    }

    /** A grade more in the uni-app's data than the stored count: the check stores the new count and 聚焦's badge shows it. */
    @Test
    fun newGradeShowsTheBadge() {
        val grades = TestTerm.data.getAsJsonObject("uniApp").getAsJsonObject(StubData.accounts.first().username)
            .getAsJsonObject("grades").entrySet().sumOf { it.value.asJsonArray.size() }
        runBlocking {
            DataStoreManager.saveEnableShowFocusGrade(GradeAutoCheckMode.ALWAYS.code)
            DataStoreManager.saveUniAppGradeCount(grades - 1)
        }
        rule.logIn()
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        rule.waitUntil(30_000) { runBlocking { DataStoreManager.uniAppGradeCount.first() } == grades }
        rule.waitFor("$grades")
        println("FOCUS TOP BAR: ${rule.screenText()}")
    }

    /** The back icon of a pushed page's top bar: the only node of the page that takes a long press. */
    private val backIcon = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)

    /** Logs in and opens 转专业 (a pushed page with the back icon); with [batch], the batch's majors above it. */
    private fun openTransfer(batch: Boolean) {
        rule.logIn()
        rule.waitFor("聚焦")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("聚焦").fetchSemanticsNodes(); rule.activity.networkVm.datumData.state.value is NetworkUiState.Success }
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor("转专业")
        rule.onNodeWithText("转专业").performClick()
        rule.waitFor("2026-2027学年本科生转专业")
        if (!batch) return
        rule.onNodeWithText("2026-2027学年本科生转专业").performClick()
        rule.waitFor("人工智能")
    }

    /** A long press on the back icon lists the stack, newest first, by title; a tap on 首页 goes back there, two pages down. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun backIconLongPressListsTheStackAndGoesBackToATappedPage() {
        openTransfer(batch = true)
        rule.onNode(backIcon).performTouchInput { longClick() }
        rule.waitFor("首页")
        val stack = rule.screenText().also { println("STACK DIALOG: $it") }
        assertEquals(listOf("转专业详情", "转专业", "首页"), stack.takeLast(3))
        rule.onNodeWithText("首页").performClick()
        rule.waitFor("考试")
        rule.waitUntil(5_000) { !rule.seen("首页") && !rule.seen("人工智能") && !rule.seen("2026-2027学年本科生转专业") }
    }

    /** A drag down on the back icon opens 启动台: its stack, settings and search tabs; back returns to the page, whose icon still pops. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun dragDownOnBackIconOpensTheLaunchpad() {
        openTransfer(batch = false)
        rule.onNode(backIcon).performTouchInput { swipeDown(centerY, centerY + 800f) }
        rule.waitFor("启动台")
        rule.waitFor("首页")
        assertEquals(listOf("转专业", "首页"), rule.screenText().also { println("LAUNCHPAD STACK: $it") }.take(2))
        rule.onNodeWithText("设置").performClick()
        rule.waitFor("外观")
        println("LAUNCHPAD SETTINGS: ${rule.screenText()}")
        rule.onNodeWithText("搜索").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("学费")
        rule.waitUntil(30_000) { rule.seen("学费") && !rule.seen("考试") }
        println("LAUNCHPAD SEARCH: ${rule.screenText()}")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitUntil(30_000) { !rule.seen("启动台") }
        rule.waitFor("2026-2027学年本科生转专业")
        rule.onNode(backIcon).performClick()
        rule.waitFor("考试")
    }
}
