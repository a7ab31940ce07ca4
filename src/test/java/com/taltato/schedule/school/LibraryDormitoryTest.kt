package com.taltato.schedule.school

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openCommunityFunction
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubData
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LibraryDormitoryTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun show(label: String) = rule.screenText().also { println("$label: $it") }

    /**
     * The library logs in on the CAS session: 2 books out, 1 reservation, 2 overdue loans (one
     * returned late, one still out past its day), 大学物理学 returned last; a call number's copies
     * with those lent out marked 借出; the books out with their days left or overdue; the seat link.
     */
    @Test
    fun libraryShowsTheCountsPositionsAndBooksOut() {
        rule.openCommunityFunction("图书馆")
        rule.waitFor("大学物理学")
        val returned = TestTerm.monday.minusDays(42)
        assertTrue(show("LIBRARY SCREEN").containsAll(listOf("2 本", "借阅中", "大学物理学", "最近归还 $returned", "1 项", "预约", "2 次", "违约")))
        rule.onNode(hasSetTextAction()).performTextInput("TP311.12")
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.waitFor("数据结构与算法分析")
        val texts = show("POSITIONS")
        assertEquals(listOf("借出", "在架", "在架"), texts.filter { it == "借出" || it == "在架" })
        assertTrue(texts.containsAll(listOf("TP311.12/Y21", "屯溪路校区 图书馆 二楼 B区 3架", "翡翠湖校区 图书馆 三楼 A区 13架")))
        assertTrue("算法导论" !in texts)

        rule.onNodeWithText("座位预约").performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { app.peekNextStartedActivity() != null }
        assertEquals("座位预约", app.nextStartedActivity.getStringExtra("title"))

        rule.onNodeWithText("借阅中").performClick()
        rule.waitFor("借于", substring = true)
        val left = ChronoUnit.DAYS.between(TestTerm.today, TestTerm.monday.plusDays(16))
        val over = ChronoUnit.DAYS.between(TestTerm.monday.minusDays(7), TestTerm.today)
        val books = show("BORROWED SCREEN")
        assertTrue(books.containsAll(listOf("算法导论", "超期 $over 天", "数据结构（C语言版）", "剩 $left 天")))
        assertTrue(books.indexOf("算法导论") < books.indexOf("数据结构（C语言版）") && "线性代数" !in books)
    }

    /** ensureLibraryLogin: a token the library no longer knows fails its check, and a new login replaces it. */
    @Test
    fun libraryLogsInAgainWhenTheSavedTokenIsStale() {
        SharedPrefs.saveString("LibraryToken", "stale")
        rule.openCommunityFunction("图书馆")
        rule.waitFor("大学物理学")
        show("LIBRARY AFTER STALE TOKEN")
        assertNotEquals("stale", SharedPrefs.prefs.getString("LibraryToken", null))
    }

    /** The room, its residents and this term's checks, latest first: 100 less the points deducted, week from the term's start. */
    @Test
    fun dormitoryShowsTheRoomAndEachChecksScore() {
        rule.openCommunityFunction("寝室卫生")
        rule.waitFor("5号楼 N312")
        rule.waitFor("平均", substring = true)
        val texts = show("DORMITORY SCREEN")
        assertTrue(texts.containsAll(listOf("宣城校区", "张三 王五 赵六", "平均 96.4 分", "98.0 分", "第14周 ${TestTerm.monday.minusDays(6)}", "垃圾未倒 -2",
            "92.5 分", "床铺未整理 -3；阳台杂物 -4.5", "100.0 分", "第3周 ${TestTerm.monday.minusDays(83)}", "无扣分")))
        assertTrue(texts.indexOf("98.0 分") < texts.indexOf("92.5 分"))
    }

    /** A student the community knows no room of gets its message, and the retry. */
    @Test
    fun dormitoryWithoutARoomShowsTheCommunitysMessage() {
        // the student's room leaves the data (each test reloads it)
        StubData.root.getAsJsonObject("dormitory").getAsJsonArray("rooms").remove(0)
        rule.openCommunityFunction("寝室卫生")
        rule.waitFor("未查询到寝室信息", substring = true)
        assertTrue(show("NO DORMITORY").containsAll(listOf("重试")))
    }
}
