package com.taltato.schedule.focus

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.updateAll
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.ExamRecordEntity
import com.taltato.schedule.logic.database.entity.SpecialWorkDayEntity
import com.taltato.schedule.receiver.widget.focus.FocusWidget
import com.taltato.schedule.receiver.widget.focus.FocusWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FocusWidgetTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Glance draws through its layouts in layout-v31 (box_start_top, ...), which the build's R step
    // drops with every -v30+ folder, so the session fails with NoSuchFieldError and shows
    // "Can't show content". Runs once the R step keeps them.
    @Ignore("glance-appwidget layout-v31 resources are left out of R by the build")
    @Test
    fun widgetUpdateRendersTodaysItemsFromStorage() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        val today = LocalDate.now().toString()
        runBlocking {
            DataBaseManager.examRecordDao.insert(listOf(ExamRecordEntity(name = "概率论", dateTime = "$today 14:00~16:00", place = "三教101", type = "期末考试", source = "UNI_APP", semester = 254, fetchedAt = 0)))
            DataBaseManager.specialWorkDayDao.insert(SpecialWorkDayEntity(today, "2027-01-01"))
        }
        val manager = AppWidgetManager.getInstance(context)
        val id = shadowOf(manager).createWidget(FocusWidgetReceiver::class.java, android.R.layout.simple_list_item_1)
        // The launcher's record of the placed widget: its provider and size
        shadowOf(manager).putWidgetInfo(id, android.appwidget.AppWidgetProviderInfo().apply {
            provider = ComponentName(context, FocusWidgetReceiver::class.java)
            minWidth = 180
            minHeight = 110
        })
        assertTrue(manager.getAppWidgetIds(ComponentName(context, FocusWidgetReceiver::class.java)).contains(id))
        runBlocking { FocusWidget().updateAll(context) }
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && "概率论" !in shown.joinToString()) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
            shown = shadowOf(manager).getViewFor(id)?.let(::texts) ?: emptyList()
        }
        println("FOCUS WIDGET: $shown")
        assertTrue(shown.contains("聚焦 · 今天"))
        assertTrue(shown.contains("调休：今天按 2027-01-01 的课表上课"))
        assertTrue(shown.contains("考试 概率论  14:00~16:00  三教101"))
    }
}
