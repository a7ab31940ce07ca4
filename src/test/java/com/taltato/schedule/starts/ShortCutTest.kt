package com.taltato.schedule.starts

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.activity.funiction.ShortCutActivity
import com.taltato.schedule.activity.screen.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.taltato.schedule.TestTerm

@RunWith(RobolectricTestRunner::class)
class ShortCutTest {
    init {
        // Before any client is built, as in every test class (the clients read the proxy and trust store when made)
        TestTerm.startStubs()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The launcher's shortcut (res/xml/shortcuts.xml) starts ShortCutActivity, which hands its page to the outside app and closes. */
    @Test
    fun shortcutOpensThePageInTheOutsideApp() {
        // The intent of the launcher's static shortcut, as the launcher reads it from the manifest's meta-data
        val info = app.packageManager.getActivityInfo(ComponentName(app, SuccessActivity::class.java), PackageManager.GET_META_DATA)
        val xml = app.resources.getXml(info.metaData.getInt("android.app.shortcuts"))
        while (xml.name != "intent") xml.next()
        val ns = "http://schemas.android.com/apk/res/android"
        val shortcut = Intent(xml.getAttributeValue(ns, "action"))
            .setClassName(xml.getAttributeValue(ns, "targetPackage"), xml.getAttributeValue(ns, "targetClass"))
        ActivityScenario.launch<ShortCutActivity>(shortcut).use { scenario ->
            val started = shadowOf(app).nextStartedActivity
            println("SHORTCUT: ${started.action} ${started.data}")
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("alipays", started.data?.scheme)
            assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, scenario.state)
        }
    }

    /** Without the outside app, as a phone may be, the shortcut says so and closes instead of crashing. */
    @Test
    fun shortcutWithoutTheOutsideAppSaysSo() {
        // Starting an intent that no installed app takes throws, as on a phone
        shadowOf(app).checkActivities(true)
        try {
            ActivityScenario.launch(ShortCutActivity::class.java).use { scenario ->
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("未安装该应用", ShadowToast.getTextOfLatestToast())
                assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, scenario.state)
            }
        } finally {
            shadowOf(app).checkActivities(false)
        }
    }
}
