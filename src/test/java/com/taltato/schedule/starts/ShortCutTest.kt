package com.taltato.schedule.starts

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.taltato.schedule.activity.funiction.ShortCutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortCutTest {
    /** The launcher's shortcut (res/xml/shortcuts.xml) starts ShortCutActivity, which hands its page to the outside app and closes. */
    @Test
    fun shortcutOpensThePageInTheOutsideApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shortcut = Intent(Intent.ACTION_VIEW).setClassName(app, ShortCutActivity::class.java.name)
        ActivityScenario.launch<ShortCutActivity>(shortcut).use { scenario ->
            val started = shadowOf(app).nextStartedActivity
            println("SHORTCUT: ${started.action} ${started.data}")
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("alipays", started.data?.scheme)
            assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, scenario.state)
        }
    }
}
