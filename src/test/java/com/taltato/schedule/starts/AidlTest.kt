package com.taltato.schedule.starts

import android.content.Intent
import android.os.IBinder
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.seen
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.JxglstuCourseService
import com.taltato.schedule.ui.screen.home.calendar.timetable.logic.JXGLSTU_DATUM
import com.talvevo.common.logic.IJxglstuAidlInterface
import com.talvevo.common.logic.model.JxglstuCourseGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
class AidlTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /** After the calendar tab has loaded the timetable, another app binding the service reads its course groups through the binder. */
    @Test
    fun boundServiceAnswersTheStoredTimetable() {
        rule.logIn()
        // The calendar tab, the first after login, keeps the timetable it shows
        rule.waitUntil(30_000) { rule.seen("线性代数", substring = true) && SharedPrefs.prefs.getString(JXGLSTU_DATUM, null) != null }
        val intent = Intent(IJxglstuAidlInterface.DESCRIPTOR).setPackage(rule.activity.packageName)
        assertEquals(JxglstuCourseService::class.java.name, rule.activity.packageManager.resolveService(intent, 0)?.serviceInfo?.name)
        val binder = Robolectric.buildService(JxglstuCourseService::class.java, intent).create().get().onBind(intent)
        // As from another process: no local interface, so the call goes through the parcels
        val remote = IJxglstuAidlInterface.Stub.asInterface(object : IBinder by binder {
            override fun queryLocalInterface(descriptor: String) = null
        })
        val groups = remote.jxglstuCourseGroups
        println("AIDL: $groups")
        assertTrue(JxglstuCourseGroup("大学英语", "陈静", "综合楼305", 2, 5, 6, (1..8) + (10..15)) in groups)
        assertEquals(4, groups.size)
    }
}
