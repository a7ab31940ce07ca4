package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.logic.network.repo.hfut.cancelTransferState
import com.taltato.schedule.logic.util.network.state.StateHolder
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The teaching system's lesson functions of 查询中心, against the stand-in's "jxglstu" lessons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class CoursesTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun show(label: String) = rule.screenText().also { println("$label: $it") }

    /**
     * Logs in, waits for the teaching system's session and timetable (and, with [uniApp], for the
     * uni-app's token that the 聚焦 tab's refresh gets), then taps 查询中心 and [card].
     */
    private fun open(card: String, uniApp: Boolean = false) {
        rule.logIn()
        rule.waitFor("聚焦")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("聚焦").fetchSemanticsNodes(); rule.activity.networkVm.datumData.state.value is NetworkUiState.Success }
        if (uniApp) {
            rule.onNodeWithText("聚焦").performClick()
            rule.waitUntil(30_000) { runBlocking { DataStoreManager.uniAppJwt.first() }.isNotEmpty() }
        }
        rule.onNodeWithText("查询中心").performClick()
        rule.waitFor(card)
        rule.onNodeWithText(card).performClick()
    }

    /**
     * 全校课程表: a search by class finds the lessons of that class only (线性代数 of 电气23-1 and
     * 计算机23-1, 电路分析 of 电气23-1's student), with credits and chosen/limit; a lesson opens its
     * week table; a course name that no lesson has shows 暂无数据.
     */
    @Test
    fun courseSearchFindsLessonsByClassAndShowsTheirWeekTable() {
        open("全校课程表")
        rule.waitFor("教学班")
        rule.onNodeWithText("教学班").performTextInput("电气")
        rule.onNodeWithText("查询").performClick()
        rule.waitFor("电路分析")
        val texts = show("COURSE SEARCH")
        assertTrue(texts.containsAll(listOf("线性代数", "3.0学分\n1/90", "电路分析", "4.0学分\n1/50", "周四 1-2节 电气楼101 1-16周\n电气23-1")))
        assertFalse(texts.contains("数据结构"))
        rule.onNodeWithText("电路分析").performClick()
        rule.waitFor("1-16周")
        val table = show("WEEK TABLE")
        assertTrue(table.containsAll(listOf("周四", "电路分析", "1-2节", "电气楼101")))
        assertFalse(table.contains("线性代数"))
    }

    @Test
    fun courseSearchThatFindsNothingSaysSo() {
        open("全校课程表")
        rule.waitFor("课程名称")
        rule.onNodeWithText("课程名称").performTextInput("天文学")
        rule.onNodeWithText("查询").performClick()
        rule.waitFor("暂无数据")
        show("COURSE SEARCH NOTHING")
    }

    /**
     * 学期课程: the student's four lessons of the term, their credits summed (3.5 + 3.0 + 2.0 + 2.5),
     * by first meeting (操作系统 begins in week 15), then by credits after the sort button; a lesson
     * opens its week table.
     */
    @Test
    fun termCoursesListsTheStudentsLessonsByStartOrCredits() {
        open("学期课程")
        rule.waitFor("学分 11.0")
        val byStart = show("TERM COURSES")
        val names = listOf("数据结构", "大学英语", "线性代数", "操作系统")
        assertTrue(byStart.containsAll(names))
        assertFalse(byStart.contains("电路分析"))
        assertTrue(names == names.sortedBy { byStart.indexOf(it) })
        rule.onNodeWithText("开课时间").performClick()
        rule.waitFor("学分高低")
        val byCredits = show("TERM COURSES BY CREDITS")
        val expected = listOf("数据结构", "线性代数", "操作系统", "大学英语")
        assertTrue(expected == expected.sortedBy { byCredits.indexOf(it) })
        rule.onNodeWithText("操作系统").performClick()
        rule.waitFor("15-18周")
        val table = show("TERM WEEK TABLE")
        assertTrue(table.containsAll(listOf("周五", "操作系统", "7-8节", "翡翠科教楼A402")))
        assertFalse(table.contains("数据结构"))
    }

    /** 转专业: the batches; a batch's majors with their applicants counted over the places planned. */
    @Test
    fun transferListsTheBatchesAndABatchsMajorsWithApplicants() {
        open("转专业")
        rule.waitFor("2026-2027学年本科生转专业")
        assertTrue(show("TRANSFER BATCHES").contains("2025-2026学年本科生转专业"))
        rule.onNodeWithText("2026-2027学年本科生转专业").performClick()
        rule.waitFor("人工智能")
        val texts = show("TRANSFER MAJORS")
        assertTrue(texts.containsAll(listOf("计算机与信息学院", "申请 2 / 计划 20", "电气工程及其自动化", "申请 1 / 计划 15", "高等数学成绩不低于80分\n0551-62901001")))
        assertFalse(texts.contains("数据科学与大数据技术"))
    }

    /** 转专业 → [batch]; waits for the student's applications (取消申请). */
    private fun openBatch(batch: String) {
        open("转专业")
        rule.waitFor(batch)
        rule.onNodeWithText(batch).performClick()
        rule.waitFor("取消申请")
    }

    /** Whether the student's applications have loaded (again). */
    private fun reloaded() = rule.activity.networkVm.myApplyData.state.value is NetworkUiState.Success

    /** Confirms the 取消申请 of the student's [index]th application (-1: the last) and answers the toast that tells how it went. */
    private fun cancelApplication(index: Int): String? {
        rule.onAllNodesWithText("取消申请").let { it[if (index < 0) it.fetchSemanticsNodes().size + index else index] }.performClick()
        rule.waitFor("确定")
        rule.onNodeWithText("确定").performClick()
        // the toast is posted to the main looper, which only runs while the rule idles
        rule.waitUntil(30_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * 转专业 → a batch: the student's application (人工智能, over the majors); a tap shows its status,
     * exam and interview, and the grades ranked among the major's two applicants.
     */
    @Test
    fun transferBatchShowsMyApplicationWithStatusAndRankedGrades() {
        openBatch("2026-2027学年本科生转专业")
        rule.onAllNodesWithText("人工智能")[0].performClick()
        rule.waitFor("绩点")
        val texts = show("MY APPLICATION")
        assertTrue(texts.containsAll(listOf("待录取", "翡翠湖校区 科教楼B201", "2026-12-28 14:00~17:00", "2.35", "76.63", "第2名 / 共2人", "85.00", "第1名 / 共2人")))
    }

    /** 取消申请, confirmed, withdraws the application (数据科学与大数据技术): the batch then shows it only among its majors. */
    @Test
    fun transferCancelWithdrawsMyApplication() {
        openBatch("2025-2026学年本科生转专业")
        show("BEFORE CANCEL")
        assertEquals("已取消申请", cancelApplication(0))
        rule.waitUntil(30_000) { reloaded() && rule.screenText().count { it == "数据科学与大数据技术" } == 1 }
        show("AFTER CANCEL")
    }

    /**
     * The cancel of an application withdrawn meanwhile (软件工程, in another session) is refused:
     * 取消失败 with the answer's code, and the batch then shows the application no more.
     */
    @Test
    fun transferCancelOfAnApplicationNoLongerThereIsRefused() {
        openBatch("2025-2026学年本科生转专业")
        val vm = rule.activity.networkVm
        runBlocking {
            val cookie = (vm.jxglstuCookie.state.value as NetworkUiState.Success).data
            vm.getFormCookie(cookie, "52", "4")
            val form = (vm.formCookie.state.value as NetworkUiState.Success).data
            cancelTransferState(StateHolder(), (vm.studentId.state.value as NetworkUiState.Success).data, "52", "$cookie; $form", "4")
        }
        assertEquals("取消失败：HTTP 404", cancelApplication(-1))
        rule.waitUntil(30_000) { reloaded() && rule.screenText().count { it == "软件工程" } == 1 }
        show("CANCEL REFUSED")
    }

    /**
     * 选课: the turn open to the student, its lessons with chosen of places; a lesson with room is
     * taken (成功, its count goes up), a full one is refused with the teaching system's message.
     */
    @Test
    fun selectCourseTakesALessonWithRoomAndShowsTheRefusalOfAFullOne() {
        open("选课")
        rule.waitFor("2026-2027学年第二学期 公选课")
        rule.onNodeWithText("2026-2027学年第二学期 公选课").performClick()
        rule.waitFor("1.0学分  已选 1/30")
        assertTrue(show("SELECT COURSE").containsAll(listOf("羽毛球", "音乐欣赏", "2.0学分  已选 1/1")))
        rule.onAllNodesWithText("选课")[0].performClick()
        rule.waitFor("1.0学分  已选 2/30")
        assertTrue(show("SELECTED").contains("成功"))
        rule.onAllNodesWithText("选课")[1].performClick()
        rule.waitFor("该课程已满")
        // the list loads again after the answer: the full lesson's count stays
        rule.waitFor("2.0学分  已选 1/1")
        show("FULL")
    }

    /** 退课: the lessons the student has chosen in a turn; one dropped is gone from them (退课成功). */
    @Test
    fun dropCourseDropsAChosenLesson() {
        open("选课")
        rule.waitFor("2026-2027学年第二学期 公选课")
        rule.onNodeWithText("退课").performClick()
        rule.waitFor("1.0学分  已选 2/50")
        assertTrue(show("DROP COURSE").contains("创新创业基础"))
        rule.onAllNodesWithText("退课").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        rule.waitFor("退课成功")
        rule.waitUntil(10_000) { "创新创业基础" !in rule.screenText() }
        assertFalse(show("DROPPED").contains("创新创业基础"))
    }

    /**
     * 培养方案确认: the term's lessons in the programme (数据结构 3.5, 线性代数 3.0, 操作系统 2.5), its
     * course not chosen (离散数学), not the next term's (编译原理); a course's remark opens in its window.
     */
    @Test
    fun programConfirmationSetsTheTermsLessonsAgainstTheProgramme() {
        open("培养方案确认")
        rule.waitFor("方案内已选  3门  9.0学分")
        val texts = show("PROGRAMME")
        assertTrue(texts.containsAll(listOf("数据结构", "线性代数", "操作系统", "方案内未选  1门  3.0学分", "离散数学")))
        assertFalse(texts.contains("编译原理"))
        rule.onAllNodesWithText("备注").let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        rule.waitFor("本学期必修，未选者须在补选阶段选上")
        show("PROGRAMME REMARK")
    }

    /**
     * 培养方案: the programmes whose name holds the words asked (计算机: not 电气's), the empty page after
     * them leading back; a programme opens
     * with its requirements counted over its modules (3 lowest modules, 4 compulsory courses).
     */
    @Test
    fun programSearchFindsProgrammesByNameAndOpensOnesModules() {
        open("培养方案", uniApp = true)
        rule.waitFor("2023级电气工程及其自动化专业培养方案")
        rule.onNodeWithText("专业/方案名称").performTextInput("计算机")
        rule.onNodeWithText("搜索").performClick()
        // The answer replaces the first page: 计算机's programmes in, 电气's out (while it loads, neither shows)
        rule.waitUntil(30_000) { rule.screenText().let { "2023级计算机科学与技术专业培养方案" in it && "2023级电气工程及其自动化专业培养方案" !in it } }
        val found = show("PROGRAMME SEARCH")
        assertTrue(found.containsAll(listOf("2023级计算机科学与技术专业培养方案", "2022级计算机科学与技术专业培养方案", "2023级  计算机与信息学院")))
        // The page after the last is empty, and its 上一页 leads back
        rule.onNodeWithText("下一页").performClick()
        rule.waitFor("第2页")
        rule.onNodeWithText("上一页").performClick()
        rule.waitFor("2023级计算机科学与技术专业培养方案")
        rule.onNodeWithText("2023级计算机科学与技术专业培养方案").performClick()
        rule.waitFor("要求 165.0学分  4门课  3个子模块")
        assertTrue(show("PROGRAMME").containsAll(listOf("通识教育必修", "40.0学分", "学科基础", "50.0学分")))
    }
}

