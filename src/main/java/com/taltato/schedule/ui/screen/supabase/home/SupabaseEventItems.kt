/*
 * Renders one entry of the sorted Supabase event list as an expandable card inside a lazy list.
 * The caller passes the list, view model, JWT state, per-index expansion map and coroutine scope,
 * and `invoke` reads the item at `index` from them. On first composition for an item it refreshes
 * the event and copies any cached fork count into local state. Clicking the card flips that
 * index's entry in the shared expansion map. The next recomposition then animates the details
 * panel in or out.
 */
package com.taltato.schedule.ui.screen.supabase.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin

import com.taltato.schedule.logic.model.supabase.SupabaseEventsInput
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.container.cardNormalColor
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The expansion map is owned by the caller and keyed by list position, not by event id, so
 * reordering `sortList` moves expansion to whichever event lands at that index.
 */
class SupabaseEventItems(
    val sortList: List<SupabaseEventsInput>,
    private val viewModel: NetWorkViewModel,
    private val jwt: State<String>,
    private val expandedStates: SnapshotStateMap<Int, Boolean>,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if `index` is outside `sortList`, so the lazy list's item count must match
        // `sortList.size`.
        val item = sortList[index]
        // Fork count taken from the view model's cache, if present
        val count = remember(item.id) { mutableStateOf(viewModel.eventForkCountCache[item.id] ?: "") }
        // Local copies of the properties so the effect lambda below captures these values
        // directly.
        val viewModel = viewModel
        val jwt = jwt
        // Runs once per event id: the refresh finishes first, and only then is the cache read
        // again, so a count it fills in replaces the initial value.
        LaunchedEffect(item.id) {
            refreshEventState(viewModel, item, jwt)
            viewModel.eventForkCountCache[item.id]?.let { count.value = it }
        }
        // An index missing from the map counts as collapsed.
        val isExpanded = expandedStates[index] ?: false
        // Not keyed on the item, so it is only kept across recompositions of this item slot, and
        // the card row below can write to it.
        val downloaded = remember { mutableStateOf(false) }
        
        // Null fade specs turn off the lazy list's fade in and out, leaving only its placement
        // animation.
        Box(
            Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
            contentAlignment = Alignment.TopStart
        ) {
            CustomCard(
                color = cardNormalColor()
            ) {
                TransplantListItem(
                    { supabaseEventCardIcon(item) },
                    { supabaseEventClubNameAndFileName(item) },
                    item.description?.let { overlineText ->
                        {
                            Text(text = overlineText, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    },
                    {
                        supabaseEventCreateAndUpdate(
                            item = item,
                            scope = scope,
                            index = index,
                            viewModel = viewModel,
                            jwtState = jwt,
                            downloaded = downloaded,
                            expandedStates = expandedStates
                        )
                    },
                    { supabaseEventDetailsAndLink(item, count.value) },
                    modifier = Modifier.clickable(onClick = remember(index, isExpanded) {
                        { toggleExpanded(expandedStates, index, isExpanded) }
                    })
                )

                // The details composable exists only while expanded, and the exit animations play
                // before it is removed.
                AnimatedVisibility(
                    visible = isExpanded, // 展开状态
                    enter = slideInVertically(
                        initialOffsetY = { -40 }) + // 向上偏移
                            expandVertically(expandFrom = Alignment.Top) + // 从顶部开始展开
                            scaleIn(
                                initialScale = 0f,        // 初始缩放比例（0 为完全不可见）
                                transformOrigin = TransformOrigin(0.5f, 0f) // 缩放中心（0.5f 水平居中，0f 顶部）
                            ) + // 从0缩放到原始大小
                            fadeIn(initialAlpha = 0.3f), // 从初始透明度渐显
                    // 收缩动画 (折叠)
                    exit = slideOutVertically() + // 向上滑出
                            shrinkVertically() + // 垂直收缩
                            fadeOut(targetAlpha = 0f) + // 完全透明
                            scaleOut(targetScale = 1.2f) // 目标放大比例
                ) {
                     supabaseEventDetails(item)
                }
            }

        }

    }
    /**
     * Writing to the snapshot map recomposes every reader of `expandedStates[index]`, including
     * `isExpanded` above; for example, `current = false` stores `true`.
     */
    private fun toggleExpanded(states: SnapshotStateMap<Int, Boolean>, index: Int, current: Boolean) {
        states[index] = !current
    }

}
