package com.taltato.schedule.functions

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.seen
import com.taltato.schedule.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The campus card and its payments, opened from the start by the 一卡通 card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class CardTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** The bills of the data file whose description holds [word], as the screen writes them. */
    private fun bills(word: String) = TestTerm.data.getAsJsonObject("huiXin").getAsJsonObject("cards").getAsJsonObject("2023217001")
        .getAsJsonArray("bills").map { it.asJsonObject }.filter { it["resume"].asString.contains(word) }
        .map { val cents = it["tranamt"].asInt; "-%d.%02d".format(cents / 100, cents % 100) }

    /** Today's bills of the data file that are no top-up, summed in yuan. */
    private fun spentToday(): String {
        val bills = TestTerm.data.getAsJsonObject("huiXin").getAsJsonObject("cards").getAsJsonObject("2023217001").getAsJsonArray("bills")
        val cents = bills.map { it.asJsonObject }
            .filter { it["date"].asString == TestTerm.today.toString() && !it["resume"].asString.contains("充值") }
            .sumOf { it["tranamt"].asInt }
        return "%d.%02d".format(cents / 100, cents % 100)
    }

    /**
     * 一卡通 logs in to the card platform on the CAS session and shows the balance it works out from the
     * bills (opening 50.00 + top-ups 300.00 - spending 104.60, and 20.00 not yet on the card) and what
     * was spent today, whose bills 今日支出 lists.
     */
    @Test
    fun cardHomeShowsBalanceAndTodaysSpending() {
        rule.openFunction("一卡通")
        rule.waitFor("￥265.40")
        rule.waitFor("￥245.40")
        rule.waitFor("￥" + spentToday())
        rule.onNodeWithText("今日支出").performClick()
        rule.waitFor("今日账单")
        println("CARD SCREEN: ${rule.screenText()}")
    }

    /** 水电缴费: room 101 of 9号楼 11栋 shows what is left (80.00 paid - 42.10 used); a room the platform doesn't know gets 错误. */
    @Test
    fun electricityFeeOfARoom() {
        rule.openFunction("一卡通")
        rule.waitFor("￥265.40")
        rule.onNodeWithText("缴费与查询").performClick()
        rule.waitFor("水电缴费")
        rule.onNodeWithText("水电缴费").performClick()
        rule.waitFor("1号楼")
        rule.onNodeWithText("1号楼").performClick()
        rule.waitFor("9号楼")
        rule.onNodeWithText("9号楼").performClick()
        rule.onNode(hasSetTextAction() and hasText("寝室号")).performTextInput("101")
        rule.onNodeWithText("查询").performClick()
        rule.waitFor("37.90元")
        println("ELECTRIC SCREEN: ${rule.screenText()}")
        rule.onNode(hasSetTextAction() and hasText("寝室号")).performTextInput("9")
        rule.onNodeWithText("查询").performClick()
        // the toast is posted to the main looper, which only runs while the rule idles
        rule.waitUntil(30_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "错误" }
    }

    /** Opens 校园网缴费 from the card home's 缴费与查询 and waits for the flow the data file's account has used (its MB summed, in GB). */
    private fun openCampusNetwork() {
        rule.openFunction("一卡通")
        rule.waitFor("￥265.40")
        rule.onNodeWithText("缴费与查询").performClick()
        rule.waitFor("校园网缴费")
        rule.onNodeWithText("校园网缴费").performClick()
        val flow = TestTerm.data.getAsJsonObject("campusNet").getAsJsonObject("2023217001").getAsJsonArray("flow").sumOf { it.asLong }
        rule.waitFor("%.2fGB".format(flow / 1024.0))
    }

    /** 校园网缴费: the account's balance (30.00 paid - 15.00 used) and flow; 登录 on the 宣城 portal turns it to 已登录, 注销 to 已注销. */
    @Test
    fun campusNetworkLogsInAndOut() {
        openCampusNetwork()
        rule.waitFor("15.00元")
        rule.onAllNodesWithText("登录").onLast().performClick()
        rule.waitFor("已登录")
        println("CAMPUS NETWORK SCREEN: ${rule.screenText()}")
        rule.onNodeWithText("注销").performClick()
        rule.waitFor("已注销")
        println("CAMPUS NETWORK LOGGED OUT: ${rule.screenText()}")
    }

    /** 注销 while the account is not online: the portal's refusal is shown, and the row stays 登录 / 注销. */
    @Test
    fun campusNetworkLogoutWhileOffline() {
        openCampusNetwork()
        rule.onNodeWithText("注销").performClick()
        rule.waitUntil(30_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "该账号未登录，无需注销" }
        assertTrue(!rule.seen("已登录") && !rule.seen("已注销"))
    }

    /** 热水 logs in to the card platform itself and shows what is left on the hot-water account (30.00 paid - 14.60 used). */
    @Test
    fun hotWaterCardShowsTheAccount() {
        rule.openFunction("热水")
        rule.waitFor("15.40元")
        println("HOT WATER SCREEN: ${rule.screenText()}")
    }

    /** 账单搜索 from the card home: 超市 finds the data file's supermarket bills, and no canteen's. */
    @Test
    fun billSearchFindsOnlyMatchingBills() {
        rule.openFunction("一卡通")
        rule.waitFor("￥265.40")
        rule.onNodeWithText("账单搜索").performClick()
        rule.waitFor("商户或描述")
        rule.onNode(hasSetTextAction() and hasText("商户或描述")).performTextInput("超市")
        rule.onNodeWithContentDescription("搜索").performClick()
        bills("超市").forEach { rule.waitFor(it) }
        println("BILL SEARCH: ${rule.screenText()}")
        assertTrue(rule.onAllNodesWithText("食堂", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
