/*
 * Lets the user create or edit a custom event through plain text fields, then validates it and
 * writes it to Room. When id is positive, the stored event is loaded once into the fields. On
 * save, the text is parsed into a DateTime and checked, then inserted. The old row is deleted
 * first unless enableCopy asks for a copy. The navigation controller pops the screen once the
 * write ends.
 */
package com.taltato.schedule.ui.screen.home.focus.funiction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.CustomEventDTO
import com.taltato.schedule.logic.database.entity.toDTO
import com.taltato.schedule.logic.database.entity.toEntity
import com.taltato.schedule.logic.db.entity.CustomEventType
import com.taltato.schedule.logic.util.sys.DateTime
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.navigation.util.localNavController
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * 添加日程。id 为 -1 时新建；否则载入该日程，保存时覆盖它（enableCopy 时另存一份）。
 */
@Composable
fun AddEventScreen(
    vm: NetWorkViewModel,
    id: Int,
    enableCopy: Boolean,
    isSupabase: Boolean,
) {
    val navController = localNavController.current
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val remark = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // The fields hold raw text and nothing is parsed until save; they default to today, 08:00 to
    // 09:00.
    val date = remember { mutableStateOf(LocalDate.now().toString()) }
    val startTime = remember { mutableStateOf("08:00") }
    val endTime = remember { mutableStateOf("09:00") }
    val type = remember { mutableStateOf(CustomEventType.SCHEDULE) }
    // Only ids above 0 load, so -1 or 0 keeps the defaults, and a missing row keeps them too.
    LaunchedEffect(id) {
        if (id > 0) DataBaseManager.customEventDao.get(id)?.toDTO()?.let {
            title.value = it.title
            remark.value = it.remark
            description.value = it.description ?: ""
            date.value = it.dateTime.start.toLocalDate().toString()
            // LocalTime.toString gives HH:mm when the seconds are zero, the same form the save
            // step parses back.
            startTime.value = it.dateTime.start.toLocalTime().toString()
            endTime.value = it.dateTime.end.toLocalTime().toString()
            type.value = it.type
        }
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A copy of an existing event is titled as an add, since it ends up as a new row.
        Text(if (id > 0 && !enableCopy) "编辑日程" else "添加日程")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(type.value == CustomEventType.SCHEDULE, { type.value = CustomEventType.SCHEDULE }, { Text("日程") })
            FilterChip(type.value == CustomEventType.NET_COURSE, { type.value = CustomEventType.NET_COURSE }, { Text("网课") })
        }
        OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("标题") })
        OutlinedTextField(date.value, { date.value = it }, Modifier.fillMaxWidth(), label = { Text("日期 (yyyy-MM-dd)") })
        OutlinedTextField(startTime.value, { startTime.value = it }, Modifier.fillMaxWidth(), label = { Text("开始 (HH:mm)") })
        OutlinedTextField(endTime.value, { endTime.value = it }, Modifier.fillMaxWidth(), label = { Text("结束 (HH:mm)") })
        OutlinedTextField(remark.value, { remark.value = it }, Modifier.fillMaxWidth(), label = { Text("地点/备注") })
        OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), label = { Text("详情") })
        Button(
            onClick = {
                val dateTime = runCatching {
                    // Parsing sits in runCatching, so a bad date or time gives null instead of a
                    // crash. For example, 8:00 fails because LocalTime.parse needs two-digit
                    // hours.
                    val day = LocalDate.parse(date.value.trim())
                    // Start and end share one date, so an event cannot cross midnight here; 23:00
                    // to 01:00 is rejected by the end check below.
                    DateTime(
                        LocalDateTime.of(day, LocalTime.parse(startTime.value.trim())),
                        LocalDateTime.of(day, LocalTime.parse(endTime.value.trim()))
                    )
                }.getOrNull()
                when {
                    // The checks run in order, so a blank title is reported even when the time is
                    // also bad. Equal start and end times pass.
                    title.value.isBlank() -> showToast("标题不能为空")
                    dateTime == null -> showToast("日期或时间格式有误")
                    dateTime.end.isBefore(dateTime.start) -> showToast("结束时间早于开始时间")
                    else -> scope.launch {
                        // Editing replaces the old row; a copy keeps it
                        if (id > 0 && !enableCopy) DataBaseManager.customEventDao.del(id)
                        // The DTO carries no id. A blank remark is stored as an empty string,
                        // while a blank description is stored as null.
                        DataBaseManager.customEventDao.insert(
                            CustomEventDTO(
                                title = title.value.trim(),
                                dateTime = dateTime,
                                type = type.value,
                                remark = remark.value.trim(),
                                description = description.value.trim().ifEmpty { null }
                            ).toEntity()
                        )
                        showToast("已保存")
                        // Pops only after the delete and insert have finished on the screen's
                        // scope.
                        navController.pop()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text("保存") }
    }
}
