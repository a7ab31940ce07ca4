/*
 * Opens the 体育 sheet and checks both of its outcomes. Pressing 云运动, an app that is absent under
 * Robolectric, shows a toast naming it. Pressing 体育平台 starts an activity whose data is the PE
 * site's address.
 */
package com.taltato.schedule.other

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class SportTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** 体育 opens its sheet: the PE site opens in the browser, the running app says when it's missing. */
    @Test
    fun sportSheetOpensThePeSiteAndNamesAMissingApp() {
        rule.openFunction("体育")
        rule.waitFor("体育平台")
        println("SPORT SHEET: ${rule.screenText()}")
        rule.onNodeWithText("云运动").performClick()
        // Lets the toast be posted before ShadowToast reads the latest one.
        rule.waitForIdle()
        assertEquals("未安装云运动", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("体育平台").performClick()
        // nextStartedActivity takes the intent Robolectric recorded instead of opening it, so its
        // address can be checked.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        println("STARTED: ${intent.action} ${intent.data}")
        // dataString is the whole address as text, so the trailing slash must match too.
        assertEquals("https://bdlp.hfut.edu.cn/", intent.dataString)
    }
}
