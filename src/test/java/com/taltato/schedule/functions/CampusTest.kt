package com.taltato.schedule.functions

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The campus functions of 查询中心, each opened from the start by its card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class CampusTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun matching(key: String, text: String) = TestTerm.data.getAsJsonArray(key).map { it.asJsonObject }
        .filter { o -> o.entrySet().any { text in it.value.asString } }

    /** 办事大厅: a blank keyword gets the screen's message; a keyword lists the matters that hold it. */
    @Test
    fun officeHallSearch() {
        rule.openFunction("办事大厅")
        rule.waitFor("搜索")
        rule.onNodeWithText("搜索").performClick()
        rule.waitFor("请输入关键词")
        rule.onNode(hasSetTextAction()).performTextInput("宿舍")
        rule.onNodeWithText("搜索").performClick()
        val names = matching("officeHall", "宿舍").map { it["name"].asString }
        rule.waitUntil(30_000) { rule.screenText().containsAll(names) }
        println("OFFICE HALL SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("学生证补办").assertDoesNotExist()
    }

    /** 教师检索: a research direction finds its teachers, counted, with their posts. */
    @Test
    fun teacherSearchByDirection() {
        rule.openFunction("教师检索")
        rule.waitFor("研究方向")
        rule.onNode(hasText("研究方向") and hasSetTextAction()).performTextInput("机器学习")
        rule.onNodeWithText("搜索").performClick()
        val found = TestTerm.data.getAsJsonArray("teachers").map { it.asJsonObject }
            .filter { t -> t.getAsJsonArray("directions").any { it.asString == "机器学习" } }
        rule.waitFor("共 ${found.size} 位教师")
        println("TEACHER SEARCH SCREEN: ${rule.screenText()}")
        found.forEach { rule.onNode(hasScrollAction()).performScrollToNode(hasText(it["name"].asString)) }
        rule.onNodeWithText("赵敏").assertDoesNotExist()
    }

    /** 就业: a kind keeps its posts of the campus, newest first; 宣城 shows that campus's posts. */
    @Test
    fun workPostsByKindAndCampus() {
        rule.openFunction("就业")
        val posts = TestTerm.data.getAsJsonArray("work").map { it.asJsonObject }
        val talks = posts.filter { it["campus"].asString == "002" && it["type"].asString == "宣讲会" }
            .sortedByDescending { it["time"].asString }.map { it["title"].asString }
        // The kind is chosen once the first page has come in
        rule.waitFor(talks.first())
        rule.onAllNodesWithText("宣讲会")[0].performClick()
        val other = posts.first { it["type"].asString == "招聘信息" }["title"].asString
        rule.waitUntil(30_000) { rule.screenText().let { texts -> texts.filter { it in talks } == talks && other !in texts } }
        println("WORK SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("宣城").performClick()
        rule.waitFor(posts.first { it["campus"].asString == "119" && it["type"].asString == "宣讲会" }["title"].asString)
    }

    /** 招生: each region sums its majors' places; a region opens its majors with their lowest scores. */
    @Test
    fun admissionByRegion() {
        rule.openFunction("招生")
        val plan = TestTerm.data.getAsJsonArray("admission").map { it.asJsonObject }.filter { it["year"].asString == "2026" && it["region"].asString == "安徽" }
        rule.waitFor("${plan.size} 个专业 · 计划 ${plan.sumOf { it["plan"].asInt }} 人")
        rule.onNodeWithText("历年分数").performClick()
        rule.waitFor("2 个专业 · 计划 43 人")
        println("ADMISSION SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("江苏").performClick()
        rule.waitFor("计划 25 人 · 最低分 598")
        println("ADMISSION REGION SCREEN: ${rule.screenText()}")
    }
}
