package com.taltato.schedule.receiver.widget.focus

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.receiver.widget.util.WidgetTheme
import com.taltato.schedule.ui.screen.home.focus.FocusDay
import com.taltato.schedule.ui.screen.home.focus.loadFocusDay
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The focus widget: the day's custom events, exams and special work day, from the storage the
 * focus tab reads; tomorrow's once today holds nothing.
 */
class FocusWidget : GlanceAppWidget() {
    private val day = mutableStateOf(FocusDay())

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val textSize = DataStoreManager.focusWidgetTextSize.first()
        day.value = loadFocusDay(LocalDate.now())
        provideContent {
            WidgetTheme { ProvideGlanceContent(this, textSize)() }
        }
    }

    @Composable
    fun MyContent(textSize: Float) {
        val today = day.value.today
        val showTomorrow = today.events.isEmpty() && today.exams.isEmpty() && today.specialWorkDay == null
        val label = if (showTomorrow) "明天" else "今天"
        val part = if (showTomorrow) day.value.tomorrow else today
        val style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = (14 * textSize).sp)
        val time = DateTimeFormatter.ofPattern("HH:mm")
        Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).padding(12.dp)) {
            Text("聚焦 · $label", style = style.copy(fontWeight = FontWeight.Bold, fontSize = (16 * textSize).sp))
            part.specialWorkDay?.let { Text("调休：${label}按 $it 的课表上课", style = style) }
            part.exams.forEach { Text("考试 ${it.name}  ${it.dateTime.substringAfter(' ')}" + (it.place?.let { p -> "  $p" } ?: ""), style = style) }
            part.events.forEach { Text("${it.dateTime.start.format(time)} ${it.title}" + it.remark.let { r -> if (r.isEmpty()) "" else "  $r" }, style = style) }
            if (part.events.isEmpty() && part.exams.isEmpty()) {
                Text("${label}没有日程", style = style.copy(color = GlanceTheme.colors.outline))
            }
        }
    }
}
