/*
 * Lets the user pick a date range and ask the network view model for the spending in that range.
 * The composable keeps the picker state, and its top-bar button passes that state to getRangeData
 * inside a coroutine. getRangeData formats the selected millis as date strings, clears the view
 * model's range result, runs the search with a bearer token read from shared preferences, and
 * shows the reported amount in a toast on success. The button stays disabled until an end date is
 * selected, and getRangeData's non-null assertions rely on that.
 */
package com.taltato.schedule.ui.screen.card.function

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AttachMoney
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.showToast
import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.component.network.onListenStateHolder
import com.taltato.schedule.ui.component.text.ColoredText
import com.taltato.schedule.ui.component.text.HazeBottomSheetTopBar
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelecctDateRange(vm: NetWorkViewModel) {
    // DateRangePicker reads this single state object, and the button's click handler and enabled
    // check read it too, so they always see the same selection.
    val state = rememberDateRangePickerState()
    val interactionSource = remember { MutableInteractionSource() }
    // The button's own interaction source gives the pressed flag, which drives a spring animation:
    // the button shrinks to 90% while held and bounces back to full size on release.
    val isPressed by interactionSource.collectIsPressedAsState()
    val scaleValue by animateFloatAsState(
        targetValue = if (isPressed) 0.90f else 1f,
        animationSpec = spring(Spring.DampingRatioMediumBouncy),
        label = " "
    )
    // This scope belongs to the composable, so a request launched from the button is cancelled if
    // the screen leaves composition.
    val scope = rememberCoroutineScope()
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            HazeBottomSheetTopBar(
                "范围支出",
                action = {
                    FilledTonalButton(
                        onClick = {
                            scope.launch {
                                // The call is launched from the click callback because
                                // getRangeData suspends; the enabled flag below blocks taps until
                                // an end date has been picked.
                                getRangeData(
                                    vm, state
                                )
                            }
                        },
                        modifier = Modifier.scale(scaleValue),
                        enabled = state.selectedEndDateMillis != null,
                        interactionSource = interactionSource
                    ) {
                        Row {
                            Icon(Icons.Rounded.AttachMoney, null)
                            ColoredText("获取明细")
                        }
                    }
                }
            )
        },
        containerColor = Color.Transparent,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(it).fillMaxSize()
            ) {
                // Weight 1 gives the picker the column's remaining height under the padded top
                // bar, and the transparent container matches the transparent Scaffold.
                DateRangePicker(
                    state = state,
                    modifier = Modifier.weight(1f),
                    colors = DatePickerDefaults.colors(containerColor = Color.Transparent),
                    title = {
                        ColoredText(
                            "选择日期范围",
                            size = 24,
                            isBold = true,
                            modifier = Modifier.padding(24.dp)
                        )
                    }
                )
            }
        })
}

/**
 * Callers must have both range ends selected before calling this; otherwise the !! assertions
 * below throw.
 */
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun getRangeData(vm: NetWorkViewModel, state: DateRangePickerState) {
    // Every step here runs on the IO dispatcher, including the search call and the listener
    // registration.
    withContext(Dispatchers.IO){
        val startDate = Date(state.selectedStartDateMillis!!)
        val endDate = Date(state.selectedEndDateMillis!!)
        val startDateStr = DateTimeManager.simpleFormatter_YYYY_MM_DD.format(startDate)
        val endDateStr = DateTimeManager.simpleFormatter_YYYY_MM_DD.format(endDate)
        // If there is no auth entry, the fallback is an empty string, so the header becomes just
        // the bearer prefix and a trailing space.
        val cookie = SharedPrefs.prefs.getString("auth","")
        // This drops any result left from an earlier range before the new search fills the holder.
        vm.huiXinRangeResult.clear()
        vm.searchDate("bearer $cookie",startDateStr,endDateStr)
        // The value the holder reports on success is put into the toast text as the amount spent.
        vm.huiXinRangeResult.onListenStateHolder(onSuccess = {
            showToast("共支出 $it 元")
        })
    }
}
