/*
 * Checks what the focus tab's refresh brings in after login, then calls the network view model
 * directly with the tokens the logins saved. It expects tomorrow's exam under tomorrow, and the
 * English exam only when it falls today or tomorrow. It expects the no-events line only when today
 * is not that exam's day. A new NetWorkViewModel then fetches the uni-app grades and the
 * community's today data, and reads each result from its state.
 */
package com.taltato.schedule.focus

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.taltato.schedule.waitFor
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.taltato.schedule.logIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FocusRefreshTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    @Test
    fun focusTabRefreshListsTheStandInExamsAndTheMakeUpWorkDay() {
        rule.logIn()
        rule.waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        rule.waitFor("高等数学A（上）")
        // The make-up notice is awaited only when tomorrow falls in the same year as today.
        if (TestTerm.tomorrow.year == TestTerm.today.year) rule.waitFor("调休：明天按 ${TestTerm.makeUpTarget} 的课表上课")
        println("FOCUS SCREEN: " + rule.screenText())
        val texts = rule.screenText()
        // Exams of today and tomorrow only: 大学英语（三） is on this week's Thursday, 数据结构 in week 18
        assertTrue(texts.contains("${TestTerm.tomorrow} 19:00~21:00  翡翠湖校区 综合楼301"))
        // The exam must come after the 明天 header, that is, in tomorrow's section.
        assertTrue(texts.indexOf("高等数学A（上）") > texts.indexOf("明天"))
        // Both sides are booleans, so the course must show exactly when its exam date is today or
        // tomorrow.
        assertEquals(TestTerm.englishExam in listOf(TestTerm.today, TestTerm.tomorrow), texts.contains("大学英语（三）"))
        // "No events today" stands where today holds no exam either
        assertEquals(TestTerm.today != TestTerm.englishExam, texts.contains("今天没有日程"))

        // The logins left their tokens; the grades and the community form answer on them
        val jwt = runBlocking { DataStoreManager.uniAppJwt.first() }
        assertTrue(jwt.startsWith("eyJ"))
        val vm = NetWorkViewModel()
        runBlocking { vm.getUniAppGrades(jwt) }
        // Casting a state that is not Success throws, which fails the test.
        val grades = (vm.uniAppGradesResp.state.value as NetworkUiState.Success).data
        // The grades come grouped in lists, and all four entries are counted across the groups.
        assertEquals(4, grades.values.sumOf { it.size })
        // The test fails here if the login left no TOKEN preference.
        runBlocking { vm.getToday(SharedPrefs.prefs.getString("TOKEN", null)!!) }
        val today = (vm.todayFormCommunityResponse.state.value as NetworkUiState.Success).data
        assertEquals("图书馆闭馆通知", today.getAsJsonArray("todayNotice")[0].asJsonObject["title"].asString)
    }
}
