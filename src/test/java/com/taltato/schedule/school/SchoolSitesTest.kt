package com.taltato.schedule.school

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.openFunction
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
import org.robolectric.shadows.ShadowToast

/** The school sites of 查询中心: second classroom, news, today-campus apps, each opened from the start by its card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class SchoolSitesTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun secondClassActivities() = TestTerm.data.getAsJsonObject("secondClass").getAsJsonArray("activities")
        .map { it.asJsonObject }.sortedByDescending { it["time"].asString }
        .map { "SecondClassActivity(name=${it["name"].asString}, organizer=${it["organizer"].asString}, time=${it["time"].asString}, place=${it["place"].asString})" }

    /** 第二课堂 with no session saved: logged in to on the CAS session, the five newest activities, newest first; the sixth waits for the next page. */
    @Test
    fun secondClassListsTheNewestActivities() {
        SharedPrefs.saveString("second_class_token", null) // the prefs outlive a test
        rule.openFunction("第二课堂")
        val shown = secondClassActivities()
        rule.waitFor(shown.first())
        println("SECOND CLASS SCREEN: ${rule.screenText()}")
        assertEquals(shown.take(5), rule.screenText().filter { it.startsWith("SecondClassActivity(") })
    }

    /** ensureSecondClassLogin: a session the site no longer knows fails its check, and a new login replaces it. */
    @Test
    fun secondClassLogsInAgainWhenTheSavedSessionIsStale() {
        SharedPrefs.saveString("second_class_token", "SESSION=stale")
        rule.openFunction("第二课堂")
        rule.waitFor(secondClassActivities().first())
        println("SECOND CLASS AFTER STALE SESSION: ${rule.screenText()}")
        assertNotEquals("SESSION=stale", SharedPrefs.prefs.getString("second_class_token", null))
    }

    private fun notices(host: String) = TestTerm.data.getAsJsonObject("academicNews").getAsJsonArray(host)
        .map { it.asJsonObject }.sortedByDescending { it["date"].asString }

    /** 新闻: the office's ten newest notices, a notice opening in the program's browser; 学院 lists the departments without the university's name. */
    @Test
    fun newsListsTheNewestNoticesAndTheDepartments() {
        rule.openFunction("新闻")
        val jwc = notices("jwc.hfut.edu.cn")
        rule.waitFor(jwc.first()["title"].asString)
        println("NEWS SCREEN: ${rule.screenText()}")
        val titles = jwc.map { it["title"].asString }
        assertEquals(titles.take(10), rule.screenText().filter { it in titles })
        rule.onNodeWithText(titles.first()).performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { app.peekNextStartedActivity() != null }
        assertEquals("https://jwc.hfut.edu.cn/info/${jwc.first()["id"].asString}.htm", app.nextStartedActivity.getStringExtra("url"))
        rule.onNodeWithText("学院").performClick()
        val departments = TestTerm.data.getAsJsonArray("departments").map { it.asJsonObject["name"].asString }
        rule.waitFor(departments.last())
        println("DEPARTMENTS SCREEN: ${rule.screenText()}")
        assertEquals(departments, rule.screenText().filter { it in departments })
    }

    /** 新闻 on its first page: 上一页 says 第一页 and the page stays; 下一页 brings the older notices. */
    @Test
    fun newsPreviousPageOnTheFirstSaysSo() {
        rule.openFunction("新闻")
        val titles = notices("jwc.hfut.edu.cn").map { it["title"].asString }
        rule.waitFor(titles.first())
        rule.onNodeWithText("上一页").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "第一页" }
        rule.onNodeWithText("第1页").assertExists()
        rule.onNodeWithText("下一页").performClick()
        rule.waitFor(titles.last())
        assertEquals(titles.drop(10), rule.screenText().filter { it in titles })
    }

    /** 今日校园: the community's apps that have a page, by name; one opens in the program's browser on the student site's session. */
    @Test
    fun todayCampusListsTheAppsAndOpensOneOnTheStudentSession() {
        rule.logIn()
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        rule.waitUntil(30_000) { rule.onAllNodesWithText("聚焦").fetchSemanticsNodes(); SharedPrefs.prefs.getString("TOKEN", null) != null }
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor("今日校园")
        rule.onNodeWithText("今日校园").performClick()
        val all = TestTerm.data.getAsJsonArray("stuApps").map { it.asJsonObject }
        val apps = all.filter { !it["url"].isJsonNull }.sortedBy { it["name"].asString }
        rule.waitFor(apps.last()["name"].asString)
        println("TODAY CAMPUS SCREEN: ${rule.screenText()}")
        val names = all.map { it["name"].asString }
        assertEquals(apps.map { it["name"].asString }, rule.screenText().filter { it in names })
        rule.onNodeWithText(apps.first()["name"].asString).performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(apps.first()["url"].asString, intent.getStringExtra("url"))
        val session = SharedPrefs.prefs.getString("stu", null)
        assertTrue(session!!.startsWith("SESSION="))
        assertEquals(session, intent.getStringExtra("cookies"))
    }

    /** 今日校园 before the community has given its token: the request's error. */
    @Test
    fun todayCampusWithoutTheCommunityTokenFails() {
        SharedPrefs.saveString("TOKEN", null) // the prefs outlive a test
        rule.openFunction("今日校园")
        rule.waitFor("加载失败 401 HTTP 401")
    }
}
