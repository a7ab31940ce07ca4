package com.taltato.schedule.focus

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.taltato.schedule.receiver.widget.focus.FocusWidgetReceiver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * In a class (and so a JVM) of its own: WorkManager's instance is process-wide, and one made by an
 * earlier test's application would answer for this one.
 */
@RunWith(RobolectricTestRunner::class)
class FocusWidgetRefreshTest {
    /** Placing the first widget (Android's APPWIDGET_ENABLED to its receiver) starts its refresh. */
    @Test
    fun placingTheWidgetStartsItsPeriodicRefresh() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(context, FocusWidgetReceiver::class.java)))
        val deadline = System.currentTimeMillis() + 30_000
        var enqueued = false
        while (!enqueued && System.currentTimeMillis() < deadline) {
            // The broadcast, and what WorkManager hands to the main thread, run as the looper idles
            shadowOf(Looper.getMainLooper()).idle()
            enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("refresh_focus_widget").get().any { it.state == WorkInfo.State.ENQUEUED }
            if (!enqueued) Thread.sleep(100)
        }
        assertTrue(enqueued)
    }
}
