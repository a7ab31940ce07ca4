/*
 * Lets the user reorder the functions tab's entries and stores the order through DataStoreManager.
 * The saved id list is collected, turned into a snapshot-state list of apps, and shown in a
 * reorderable LazyColumn. Each drag step moves an entry in that list, saves every id and plays a
 * haptic tick. Restoring saves an empty list, which comes back through the flow and rebuilds the
 * list from sortedSearchApps with no saved order. Edit mode only shows the drag handles, and while
 * it is on, back leaves edit mode instead of the screen.
 */
package com.taltato.schedule.ui.screen.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.screen.home.search.sortedSearchApps
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.navigation.util.LocalNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/** Moves the item at [from] to [to]; for neighbours, as a drag step gives them, a swap. */
fun <T> swap(list: MutableList<T>, from: Int, to: Int) {
    // removeAt shifts later items down before add inserts, so `to` indexes the final list: [A, B,
    // C] with from 0 and to 2 gives [B, C, A].
    list.add(to, list.removeAt(from))
}

/**
 * 功能排序: the functions of the 查询中心 tab by name and icon; in edit mode (排序) a row's handle
 * drags it, and each move saves the order of ids; the refresh button restores the initial order.
 */
@Composable
fun SearchEditScreen() {
    val feedBackView = LocalHapticFeedback.current
    val navController = LocalNavController.current
    // Null until the DataStore flow emits; null is treated as no saved order.
    val configSort = DataStoreManager.searchSort.collectAsState(null).value
    // Rebuilt from each saved order; a drag moves rows inside the copy on screen
    val apps = remember(configSort) {
        // Every save emits a new configSort, so after each drag step the list is rebuilt from the
        // stored ids, which match the order already on screen.
        sortedSearchApps(configSort ?: emptyList()).map { it.second }.toMutableStateList()
    }
    val listState = rememberLazyListState()
    // Remembered on apps, so a rebuilt list gets a lambda that moves and saves that new list
    // instead of the one it replaced.
    val onMove: suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit = remember(apps, feedBackView) {
        { from, to ->
            swap(apps, from.index, to.index)
            // Saves the full id order on every step, not just on drop, so each intermediate order
            // is written.
            DataStoreManager.saveSearchSort(apps.map { it.id })
            feedBackView.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }
    }
    val reorderableState = rememberReorderableLazyListState(listState, onMove = onMove)
    // Uses plain remember, so edit mode returns to off when the composition is recreated.
    val inEditMode = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val showRestoreDialog = remember { mutableStateOf(false) }
    if (showRestoreDialog.value) {
        AlertDialog(
            onDismissRequest = { showRestoreDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    coroutineScope.launch {
                        // Saving an empty list is the restore: the flow emits it and the list
                        // above is rebuilt with no saved order.
                        DataStoreManager.saveSearchSort(emptyList())
                        // Closes only after the save returns, so the dialog stays up while the
                        // write runs.
                        showRestoreDialog.value = false
                    }
                }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { showRestoreDialog.value = false }) { Text("取消") } },
            title = { Text("恢复为初始顺序") }
        )
    }
    // Enabled only in edit mode; otherwise back takes its usual route out of the screen.
    BackHandler(enabled = inEditMode.value) {
        inEditMode.value = false
    }
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .fillMaxSize()
    ) {
        MediumTopAppBar(
            title = { Text(stringResource(R.string.navigation_label_functions_sort)) },
            navigationIcon = {
                IconButton(onClick = { navController.pop() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                Row(modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP), verticalAlignment = Alignment.Top) {
                    // Only opens the confirm dialog; nothing is written until 确定 is pressed.
                    FilledTonalIconButton(onClick = { showRestoreDialog.value = true }) {
                        Icon(Icons.Default.Refresh, "")
                    }
                    Spacer(Modifier.width(APP_HORIZONTAL_DP / 5))
                    // Only toggles whether handles show; the order is saved during drags, not when
                    // 完成 is pressed.
                    FilledTonalButton(onClick = { inEditMode.value = !inEditMode.value }) {
                        Text(if (inEditMode.value) "完成" else "排序")
                    }
                }
            },
            colors = topBarTransplantColor()
        )
        LazyColumn(state = listState) {
            // Uses the app id as the key, the same key ReorderableItem gets, so a row keeps its
            // identity as it moves; the ids must be unique.
            items(apps.size, key = { index -> apps[index].id }) { index ->
                val app = apps[index]
                ReorderableItem(reorderableState, key = app.id) {
                    Row(
                        modifier = Modifier
                            .height(80.dp)
                            .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP / 6),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The icon and name are resource ids, resolved here at composition.
                        Icon(painterResource(app.icon), null)
                        Spacer(Modifier.width(APP_HORIZONTAL_DP))
                        Text(text = stringResource(app.name), modifier = Modifier.weight(1f))
                        // Drags start only from this handle, which shows in edit mode
                        if (inEditMode.value) {
                            // draggableHandle works only inside the ReorderableItem scope above,
                            // so the drag area is this icon alone.
                            Icon(
                                imageVector = Icons.Default.DragHandle,
                                contentDescription = "拖拽",
                                modifier = Modifier.draggableHandle()
                            )
                        }
                    }
                }
            }
        }
    }
}
