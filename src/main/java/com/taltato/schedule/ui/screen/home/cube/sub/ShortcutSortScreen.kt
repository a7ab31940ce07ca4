/*
 * Lets the user reorder app shortcuts by dragging and store the new order in DataStore. The stored
 * sort order is collected as state and passed through AppShortcutManager.getFinalList, which
 * produces the list shown in a LazyColumn. In edit mode each row shows a shaking drag handle; each
 * drop swaps two entries, saves the full id list and plays a haptic tick. A top-bar button opens a
 * confirmation dialog that stores an empty order. A back press while editing only leaves edit
 * mode.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.shortcut.AppShortcutManager
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.dialog.LittleDialog
import com.taltato.schedule.ui.component.divider.ScrollHorizontalTopDivider
import com.taltato.schedule.ui.screen.home.swap
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.color.topBarTransplantColor
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ShortcutSortScreen(){
    val feedBackView = LocalHapticFeedback.current
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The initial value is null, so getFinalList receives null until DataStore emits its first
    // value; each later emission recomposes the screen and rebuilds the list.
    val configSort = DataStoreManager.shortcutSort.collectAsState(null).value

    // toMutableList always makes a new copy on each recomposition, so onMove can rearrange it in
    // place without changing the list that getFinalList returned.
    val shortcuts = AppShortcutManager.getFinalList(configSort).toMutableList()
    val listState = rememberLazyListState()
    // from.index and to.index are LazyColumn positions, not list positions. Dragging is only
    // possible in edit mode, where the leading spacer item is gone, so the two match: dropping row
    // 0 onto row 1 passes 0 and 1 to swap. The whole id list is saved after every move, not just
    // the two ids that changed.
    val onMove: suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit = remember(shortcuts, feedBackView) {
        { from, to ->
            swap(shortcuts, from.index, to.index)

            // 保存新顺序（按 ShortcutConfig 的 id 字符串列表保存）
            val newOrder = shortcuts.map { it.id }
            DataStoreManager.saveShortcutSort(newOrder)
            feedBackView.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }
    }

    // Ties drag gestures on listState to onMove; rows take part only through ReorderableItem, and
    // only their draggableHandle can start a drag.
    val reorderableState = rememberReorderableLazyListState(listState, onMove = onMove)

    val inEditMode = remember { mutableStateOf(false) }

    // 抖动动画
    val infiniteTransition = rememberInfiniteTransition(label = "shake")
    // Swings between -0.75 and 0.75 degrees in 100 ms and then back, so a full shake cycle takes
    // 200 ms. It runs all the time, but it is applied only to the icons drawn in edit mode.
    val rotation by infiniteTransition.animateFloat(
        initialValue = -0.75f,
        targetValue = 0.75f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 100, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "rotation"
    )
    val coroutineScope = rememberCoroutineScope()
    // The same haze state is the source on the root Column and is passed to LittleDialog, so the
    // dialog can blur the screen content behind it.
    val hazeState = rememberHazeBlur()
    val showRestoreDialog = remember { mutableStateOf(false) }
   if (showRestoreDialog.value){
       LittleDialog(
           onDismissRequest = { showRestoreDialog.value = false},
           onConfirmation = {
               coroutineScope.launch {
                   // An empty list is the value the restore action stores as the order. The dialog
                   // closes only after the save call inside the coroutine returns.
                   DataStoreManager.saveShortcutSort(emptyList())
                   showRestoreDialog.value = false
               }
           },
           dialogTitle = "恢复为初始顺序",
           hazeState = hazeState
       )
   }


    // Only while editing does a back press just leave edit mode; otherwise the handler is disabled
    // and back behaves normally.
    BackHandler(enabled = inEditMode.value) {
        inEditMode.value = false
    }
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .fillMaxSize()
            .hazeSource(state = hazeState)
    ) {
        // scrollBehavior is linked to the LazyColumn's nestedScroll, so this bar hides as the list
        // scrolls up and comes back as soon as it scrolls down.
        MediumTopAppBar(
            title = { Text(text = "快捷项目配置") },
            navigationIcon = { TopBarNavigationIcon() },
            actions = {
                Row (modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP), horizontalArrangement = Arrangement.Start , verticalAlignment = Alignment.Top){
                    // Only opens the confirmation dialog; the stored order stays unchanged until
                    // the user confirms.
                    FilledTonalIconButton(
                        onClick = {showRestoreDialog.value = true},
                        content = { Icon(Icons.Default.Refresh,"")},
                    )
                    Spacer(Modifier.width(APP_HORIZONTAL_DP/5))
                    // The same slot switches between a button that enters edit mode and one that
                    // leaves it, so only one of the two is shown at a time.
                    if (!inEditMode.value){
                        FilledTonalButton(
                            onClick = {inEditMode.value = true},
                            content = { Text("排序")},
                        )
                    }else{
                        FilledTonalButton(
                            onClick = {inEditMode.value = false},
                            content = { Text("完成")},
                        )
                    }

                }

            },
            colors = topBarTransplantColor(),
            scrollBehavior = scrollBehavior
        )
        val reorderedItemsView = remember { 29.dp }

        // Has two pages and is read only by ShortcutPagerIndicator below.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })


       // Follows listState so the divider can react to the list's scroll position.
       ScrollHorizontalTopDivider(listState, false, false)
        LazyColumn(
            state = listState ,
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        ) {
            // This spacer exists only outside edit mode, and it shifts every shortcut's LazyColumn
            // index up by one while it is shown.
            if (!inEditMode.value){
                item {
                    Spacer(Modifier.height(APP_HORIZONTAL_DP))
                }
            }
            // The key comes from each shortcut's id, so ids must be unique; LazyColumn rejects
            // duplicate keys, and the reorder state follows items by key across moves.
            items(shortcuts.size , key = {index -> shortcuts[index].id}) { index ->

                val shortcut = shortcuts[index]

                // This key has to equal the key given to items above, or the reorder state cannot
                // match the item being dragged to its row.
                ReorderableItem(
                    reorderableLazyListState = reorderableState,
                    key =shortcut.id , // 重要：给 item 一个稳定且唯一的 key（使用 ShortcutConfig 的 id）
                ) {
                    // 渲染内容
                    Row(
                        modifier = Modifier
                            .height(80.dp)
                            .padding(horizontal = APP_HORIZONTAL_DP , vertical = APP_HORIZONTAL_DP/6),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        if (inEditMode.value){
                            IconButton(
                                onClick = {

                                }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.RemoveCircle,
                                    contentDescription = "隐藏快捷方式",
                                    modifier = Modifier.graphicsLayer(rotationZ = rotation)
                                )
                            }
                        }
                        // Shows the raw id string as the row label.
                        Text(text = shortcut.id, modifier = Modifier.weight(1f))

                        if (inEditMode.value) {
                            Spacer(modifier = Modifier.width(APP_HORIZONTAL_DP/2))
                            // The drag handle is drawn only in edit mode, and it is the only place
                            // a drag can start, so the order can only change while editing.
                            Icon(
                                imageVector = Icons.Default.DragHandle,
                                contentDescription = "拖拽",
                                modifier = Modifier
                                    .draggableHandle()
                                    .graphicsLayer(rotationZ = rotation) ,
                            )
                        }

                    }

                }
            }

            // Header for the section below the sortable shortcuts; it is shown in both modes.
            item{
                Row (modifier = Modifier.padding(start = APP_HORIZONTAL_DP)) {
                    Text(text = "隐藏项目" , fontSize = MaterialTheme.typography.titleMediumEmphasized.fontSize, fontWeight = FontWeight.Bold  )
                }

            }
            // The page indicator is hidden while editing, just like the leading spacer.
            if (!inEditMode.value){
                item{
                    Row(modifier = Modifier.padding(start = APP_HORIZONTAL_DP)) {
                        ShortcutPagerIndicator(pagerState)
                    }
                }
            }
            // 隐藏项目列表，每个项目左侧添加 IconButton(Icons.Default.AddCircle)
            items(2) { hiddenShortcuts ->
                 Row (
                     modifier = Modifier.height(80.dp) ,
                     verticalAlignment = Alignment.CenterVertically ,
                     horizontalArrangement = Arrangement.Start
                 ){
                     IconButton(
                         onClick = {},
                     ) {
                         Icon(
                             imageVector = Icons.Default.AddCircle,
                             contentDescription = "显示快捷方式"
                         )
                     }
                 }

            }
        }
    }
}
