package com.taltato.schedule.focus

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.screenText
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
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
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class FocusRefreshTest {
    init {
        StubServer.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun focusTabRefreshListsTheStandInExamsAndTheMakeUpWorkDay() {
        rule.logIn()
        waitFor("聚焦")
        rule.onNodeWithText("聚焦").performClick()
        waitFor("大学英语（三）")
        waitFor("调休：明天按 2027-01-01 的课表上课")
        println("FOCUS SCREEN: " + rule.screenText())
        val texts = rule.screenText()
        assertTrue(texts.contains("2026-12-17 09:00~11:00  屯溪路校区 三教204"))
        assertTrue(texts.indexOf("大学英语（三）") > texts.indexOf("明天"))
        assertTrue(texts.contains("今天没有日程"))
        assertTrue(!texts.contains("高等数学A（上）") && !texts.contains("数据结构"))

        // The logins left their tokens; the grades and the community form answer on them
        val jwt = runBlocking { DataStoreManager.uniAppJwt.first() }
        assertTrue(jwt.startsWith("eyJ"))
        val vm = NetWorkViewModel()
        runBlocking { vm.getUniAppGrades(jwt) }
        val grades = (vm.uniAppGradesResp.state.value as NetworkUiState.Success).data
        assertEquals(4, grades.values.sumOf { it.size })
        runBlocking { vm.getToday(SharedPrefs.prefs.getString("TOKEN", null)!!) }
        val today = (vm.todayFormCommunityResponse.state.value as NetworkUiState.Success).data
        assertEquals("图书馆闭馆通知", today.getAsJsonArray("todayNotice")[0].asJsonObject["title"].asString)
    }
}
