/*
 * Turns a horizontal drag that begins on the indicator capsule into movement of the capsule along
 * the track, then settles it on one item and fires that item's click. IndicatorPressHandler writes
 * the track-relative press position into the shared indicatorDownPositionInTrack, and onDragStart
 * prefers it over the raw drag offset. Once a drag is accepted, dragAccepted gates every later
 * callback. Each move updates dragProgress and lastDragIndex, buzzes when the rounded index
 * changes, and drives the offset and width Animatables either toward aim-assist frames or straight
 * to the finger. End or cancel animates the capsule to the chosen item or to the currently
 * selected item.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 指示器左右拖动状态管理。
 *
 * 按住胶囊并左右拖动时，指示器跟随手指移动，并持续更新 [dragProgress]。
 * 每次跨越图标位置时触发震动。
 * 松手后指示器吸附到最终位置，并触发对应项的点击回调。
 */
class IndicatorDragHandler(
    private val geometry: ItemGeometry,
    private val effectiveDragEnabled: Boolean,
    private val indicatorPadding: Float,
    private val indicatorOffset: Animatable<Float, AnimationVector1D>,
    private val indicatorWidth: Animatable<Float, AnimationVector1D>,
    private val items: List<NewNavigationBarItemData>,
    private val hapticsEnabled: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val indicatorDownPositionInTrack: MutableFloatState,
    private val dragAccepted: MutableState<Boolean>,
    private val dragGrabOffsetFromCenter: MutableFloatState,
    private val indicatorDragging: MutableState<Boolean>,
    private val dragProgress: MutableFloatState,
    private val lastDragIndex: MutableIntState,
    private val scope: CoroutineScope,
    private val indicatorAnimationDurationMillis: Int,
    private val currentItems: State<List<NewNavigationBarItemData>>,
    private val currentSelectedIndex: State<Int>,
    private val effectiveAimAssist: Boolean,
    private val indicatorPressedScale: Float,
    private val effectivePreview: Boolean,
    private val aimAssistAnimationDurationMillis: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // If the geometry is not ready or dragging is disabled, the handler returns early, so no
        // drag detection runs for this pointer input.
        if (!geometry.isReady() || !effectiveDragEnabled) return
        // The padding is converted to pixels once per pointer-input start and is used only by the
        // aim-assist shift.
        val padding = indicatorPadding.dp.toPx()
        detectHorizontalDragGestures(
            onDragStart = { offset ->
                val start = indicatorOffset.value
                val width = indicatorWidth.value
                val downPosition = indicatorDownPositionInTrack.floatValue.takeIf { !it.isNaN() }
                    ?: offset.x
                // 初始位置验证：按下位置必须落在指示器范围内才接受拖动。
                val accepted = downPosition in start..(start + width)
                dragAccepted.value = accepted
                if (accepted) {
                    // The grab offset keeps the finger's distance from the capsule centre, so
                    // later moves do not jump the capsule's centre under the finger. For example,
                    // with start 100, width 80 and a press at 150, the centre is 140 and the grab
                    // offset is 10.
                    val center = start + width / 2f
                    dragGrabOffsetFromCenter.floatValue = downPosition - center
                    indicatorDragging.value = true
                    // Progress starts from the capsule centre, not from the finger. Rounding it
                    // into lastDragIndex means the first moves only buzz once the index really
                    // changes.
                    dragProgress.floatValue = progressForPosition(center, geometry.centers)
                    lastDragIndex.intValue = dragProgress.floatValue.roundToInt()
                        .coerceIn(items.indices)
                    if (hapticsEnabled) hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            },
            onDragCancel = {
                indicatorDragging.value = false
                dragAccepted.value = false
                scope.launch {
                    // The inner launch runs the width spring alongside the offset tween instead of
                    // before it.
                    launch {
                        indicatorWidth.animateTo(
                            geometry.widths[currentSelectedIndex.value],
                            animationSpec = autoSpring(visibilityThreshold = 0.1f),
                        )
                    }
                    // A cancelled drag returns the capsule to currentSelectedIndex and ignores
                    // where it was dragged.
                    indicatorOffset.animateTo(
                        geometry.starts[currentSelectedIndex.value],
                        animationSpec = tween(
                            indicatorAnimationDurationMillis,
                            easing = IndicatorMoveEasing,
                        ),
                    )
                }
            },
            onDragEnd = {
                if (dragAccepted.value) {
                    indicatorDragging.value = false
                    // The nearest item wins: a progress of 1.6 rounds to 2, and coerceIn keeps the
                    // result a valid item index.
                    val index = dragProgress.floatValue
                        .roundToInt()
                        .coerceIn(items.indices)
                    if (hapticsEnabled) hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    scope.launch {
                        launch {
                            indicatorWidth.animateTo(
                                geometry.widths[index],
                                animationSpec = autoSpring(visibilityThreshold = 0.1f),
                            )
                        }
                        indicatorOffset.animateTo(
                            geometry.starts[index],
                            animationSpec = tween(
                                indicatorAnimationDurationMillis,
                                easing = IndicatorMoveEasing,
                            ),
                        )
                    }
                    // The click fires immediately, while the settle animation runs in the launched
                    // coroutine, and it reads the latest list held in currentItems.
                    currentItems.value[index].onClick()
                }
                dragAccepted.value = false
            },
            onHorizontalDrag = { change, _ ->
                if (dragAccepted.value) {
                    // Consuming the change keeps other pointer handlers from also acting on this
                    // move.
                    change.consume()
                    val progress: Float
                    val frame: IndicatorFrame
                    val index: Int
                    // Aim assist makes progress a whole item index and keeps the item's own width,
                    // only nudging the capsule toward the finger's side of that item.
                    if (effectiveAimAssist) {
                        val aimIndex = geometry.indexAtPosition(change.position.x)
                        progress = aimIndex.toFloat()
                        val start = geometry.starts[aimIndex]
                        val width = geometry.widths[aimIndex]
                        // With start 200, width 100 and the finger at 275, localX is 0.75, and
                        // direction maps 0..1 onto -1..1, giving 0.5.
                        val localX = (change.position.x - start) / width
                        val direction = localX.coerceIn(0f, 1f) * 2f - 1f
                        val maxShift =
                            (width - 2f * padding).coerceAtLeast(0f) * (1f - indicatorPressedScale) / 2f
                        val indicatorX = start + direction * (padding + maxShift)
                        frame = IndicatorFrame(indicatorX, width)
                        index = aimIndex
                    } else {
                        // The grab offset is subtracted and the result clamped between the first
                        // and last centres. This keeps progress between 0 and the last index, so
                        // the capsule cannot be dragged past the end items.
                        progress = progressForPosition(
                            x = (change.position.x - dragGrabOffsetFromCenter.floatValue)
                                .coerceIn(geometry.centers.first(), geometry.centers.last()),
                            centers = geometry.centers,
                        )
                        // Fractional progress is turned into an interpolated start and width for
                        // the capsule.
                        frame = geometryAtProgress(geometry, progress)
                        index = progress.roundToInt().coerceIn(items.indices)
                    }
                    dragProgress.floatValue = progress
                    // Haptics and preview clicks fire only when the rounded index changes, not on
                    // every move event.
                    if (index != lastDragIndex.intValue) {
                        lastDragIndex.intValue = index
                        if (hapticsEnabled) hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        // In preview mode the item's click also fires during the drag; onDragEnd
                        // calls it again on release.
                        if (effectivePreview) currentItems.value[index].onClick()
                    }
                    // 触发感应拖动对齐动画，使胶囊快速移向按压位置。
                    scope.launch {
                        // Both tweens run in parallel over the aim-assist duration. A new
                        // animateTo on the same Animatable cancels the one already running, so
                        // rapid moves retarget smoothly.
                        if (effectiveAimAssist) {
                            launch {
                                indicatorOffset.animateTo(
                                    frame.start,
                                    animationSpec = tween(
                                        aimAssistAnimationDurationMillis,
                                        easing = IndicatorMoveEasing,
                                    ),
                                )
                            }
                            launch {
                                indicatorWidth.animateTo(
                                    frame.width,
                                    animationSpec = tween(
                                        aimAssistAnimationDurationMillis,
                                        easing = IndicatorMoveEasing,
                                    ),
                                )
                            }
                        } else {
                            // The width animates in its own coroutine, which the next move cancels,
                            // so the offset snaps to the finger on every move.
                            launch {
                                indicatorWidth.animateTo(
                                    frame.width,
                                    animationSpec = autoSpring(visibilityThreshold = 0.1f),
                                )
                            }
                            indicatorOffset.snapTo(frame.start)
                        }
                    }
                }
            },
        )
    }
}
