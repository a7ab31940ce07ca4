/*
 * Draws a navigation bar whose current item is marked by a sliding, scalable indicator. The
 * measured container width and per-item widths feed `itemGeometry`. A `LaunchedEffect` re-settles
 * the indicator whenever the selection or that geometry changes, and a remembered
 * `IndicatorDragHandler` turns pointer input on the whole bar into indicator movement. The items
 * are composed twice: a base layer in `contentColor`, which also reports item widths, and a second
 * layer in `selectedContentColor` that is clipped to the indicator's current rounded rect. A
 * transparent box kept over the indicator catches presses through `IndicatorPressHandler` unless
 * touch exploration is on.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.style.special.canLayerBlur

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect

import kotlin.math.min

/**
 * Holds every styling and behaviour setting for one bar. Calling `invoke` inside composition
 * renders it.
 */
internal class NavigationBarItemLambda(
    private val selectedIndex: Int,
    private val items: List<NewNavigationBarItemData>,
    private val indicatorPressedScale: Float,
    private val indicatorNormalScale: Float,
    private val indicatorAnimationDurationMillis: Int,
    private val hazeModifier: Modifier,
    private val hapticsEnabled: Boolean,
    private val effectiveDragEnabled: Boolean,
    private val effectiveAimAssist: Boolean,
    private val aimAssistAnimationDurationMillis: Int,
    private val effectivePreview: Boolean,
    private val indicatorPadding: Dp,
    private val density: Density,
    private val arrangement: NavigationBarArrangement,
    private val contentColor: Color,
    private val itemPressedColor: Color,
    private val itemPressedColorAnimationDurationMillis: Int,
    private val itemNormalScale: Float,
    private val itemPressedScale: Float,
    private val itemScaleAnimationDurationMillis: Int,
    private val itemScaleEasing: Easing,
    private val itemHorizontalPadding: Dp,
    private val minimumIndicatorScale: Float,
    private val selectedContentColor: Color,
    private val enabled: Boolean,
    private val touchExplorationEnabled: Boolean,
    private val shape: RoundedCornerShape,
    private val indicatorBlur: Dp,
    private val indicatorColor: Color,
    private val hazeState: HazeState,
) {
    /**
     * Each remembered state below lives across recompositions of the same call site. The gesture
     * and press handlers share these state objects rather than copies of their values.
     */
    @Composable
    operator fun invoke() {
        // Starts at 0 until `onSizeChanged` reports the real pixel width. Each change produces a
        // new `geometry`.
        var containerWidth by remember { mutableIntStateOf(0) }
        // Indicator offset and width are in pixels: the offset feeds `translationX` directly, and
        // the width is converted with `toDp` before use.
        val indicatorOffset = remember { Animatable(0f) }
        val indicatorWidth = remember { Animatable(0f) }
        val coroutineScope = rememberCoroutineScope()
        val hapticFeedback = LocalHapticFeedback.current
        // These let the long-lived gesture handler read the latest selection and item list without
        // being rebuilt when they change.
        val currentSelectedIndex = rememberUpdatedState(selectedIndex)
        val currentItems = rememberUpdatedState(items)
        val isDragging = remember { mutableStateOf(false) }
        val isIndicatorPressed = remember { mutableStateOf(false) }
        // Seeded from `selectedIndex` only on first composition. Later changes reach it only
        // through the handlers that receive it.
        val dragTargetIndex = remember { mutableIntStateOf(selectedIndex) }
        val isDragActive = remember { mutableStateOf(false) }
        val dragDistance = remember { mutableFloatStateOf(0f) }
        // NaN until a press start is stored. The same object goes to both the drag handler and the
        // press handler.
        val pressStartX = remember { mutableFloatStateOf(Float.NaN) }
        // Fractional index of the indicator, seeded with the selected index as a float.
        val indicatorPosition = remember { mutableFloatStateOf(selectedIndex.toFloat()) }
        // Reset to all zeros whenever the item count changes. The width callback of the base layer
        // fills it in.
        var itemWidths by remember(items.size) {
            mutableStateOf(List(items.size) { 0 })
        }
        // One source per item, passed to both item layers so a press on an item is reflected in
        // each of them.
        val itemInteractionSources = remember(items.size) {
            List(items.size) { MutableInteractionSource() }
        }
        // Recomputed only when the container width or the list of item widths changes, so
        // unrelated recompositions reuse it.
        val geometry = remember(containerWidth, itemWidths) { itemGeometry(containerWidth, itemWidths) }
        // Targets the pressed scale while the indicator is held or dragged, and the normal scale
        // otherwise, easing out over the configured duration.
        val indicatorTouchScale by animateFloatAsState(
            targetValue = if (isIndicatorPressed.value || isDragging.value) indicatorPressedScale else indicatorNormalScale,
            animationSpec = tween(indicatorAnimationDurationMillis, easing = EaseOut),
            label = "indicatorTouchScale"
        )
        // A new selection or new geometry restarts this effect, cancelling any settle still
        // running for the old key.
        LaunchedEffect(selectedIndex, geometry) {
            settleIndicator(
                geometry,
                selectedIndex,
                indicatorWidth,
                indicatorOffset,
                isDragging,
                indicatorPosition,
                indicatorAnimationDurationMillis
            )
        }
        // The handler is rebuilt only when one of these keys changes. The mutable states passed in
        // are stable objects, so they need not be keys.
        val gestureHandler = remember(
            geometry,
            effectiveDragEnabled,
            indicatorPadding,
            indicatorOffset,
            indicatorWidth,
            items,
            hapticsEnabled,
            hapticFeedback,
            coroutineScope,
            indicatorAnimationDurationMillis,
            currentItems,
            currentSelectedIndex,
            effectiveAimAssist,
            indicatorPressedScale,
            effectivePreview,
            aimAssistAnimationDurationMillis
        ) {
            IndicatorDragHandler(
                geometry,
                effectiveDragEnabled,
                indicatorPadding.value,
                indicatorOffset,
                indicatorWidth,
                items,
                hapticsEnabled,
                hapticFeedback,
                pressStartX,
                isDragActive,
                dragDistance,
                isDragging,
                indicatorPosition,
                dragTargetIndex,
                coroutineScope,
                indicatorAnimationDurationMillis,
                currentItems,
                currentSelectedIndex,
                effectiveAimAssist,
                indicatorPressedScale,
                effectivePreview,
                aimAssistAnimationDurationMillis
            )
        }
        // The outer box measures the bar and hosts the drag gesture for its whole area.
        Box(
            modifier = hazeModifier
                .fillMaxSize()
                .onSizeChanged {
                    // Width in pixels, which `itemGeometry` consumes.
                    containerWidth = it.width
                }
                .pointerInput(
                    geometry,
                    hapticsEnabled,
                    effectiveDragEnabled,
                    effectiveAimAssist,
                    aimAssistAnimationDurationMillis,
                    effectivePreview,
                    indicatorPadding,
                    indicatorAnimationDurationMillis,
                    block = gestureHandler
                )
        ) {
            // The indicator is composed only once the geometry reports ready, so it is not drawn
            // from the initial zero widths.
            if (geometry.isReady()) {
                Box(
                    modifier = Modifier
                        .graphicsLayer { translationX = indicatorOffset.value }
                        .width(with(density) { indicatorWidth.value.toDp() })
                        .fillMaxHeight()
                ) {
                    // Scaling comes before `border` and `clip`, so the border and the clip scale
                    // with the pill.
                    val baseModifier = Modifier
                        .fillMaxSize()
                        .padding(indicatorPadding)
                        .graphicsLayer {
                            scaleX = indicatorTouchScale
                            scaleY = indicatorTouchScale
                        }
                        .border(0.25.dp, selectedContentColor.copy(alpha = 0.15f), shape)
                        .clip(shape)
                    // A solid fill is used when the blur is 0.dp or `canLayerBlur()` is false. For
                    // example, an `indicatorBlur` of 0.dp always takes the background branch.
                    val useBackground = !(indicatorBlur != 0.dp && canLayerBlur())
                    Box(
                        modifier = if (useBackground) {
                            baseModifier.background(indicatorColor, shape)
                        } else {
                            // Blurs what `hazeState` captured behind the indicator, tinted with
                            // `indicatorColor` and with noise turned off.
                            baseModifier.hazeEffect(
                                state = hazeState,
                                style = HazeStyle(
                                    backgroundColor = Color.Transparent,
                                    tint = HazeTint(indicatorColor),
                                    blurRadius = indicatorBlur,
                                    noiseFactor = 0f
                                )
                            )
                        }
                    )
                }
            }
            // The base layer is passed `false` for enabled and drawn in `contentColor`. It is the
            // only layer given the width callback.
            NavigationItemsLayer(
                Modifier,
                items,
                arrangement,
                contentColor,
                false,
                itemInteractionSources,
                hapticsEnabled,
                itemPressedColor,
                itemPressedColorAnimationDurationMillis,
                itemNormalScale,
                itemPressedScale,
                itemScaleAnimationDurationMillis,
                itemScaleEasing,
                itemHorizontalPadding,
                indicatorPadding,
                minimumIndicatorScale,
                { index, width ->
                    if (itemWidths[index] != width) {
                        // Assigning a fresh list is what triggers recomposition and a new
                        // `geometry`. The inequality check skips writes that would change nothing.
                        itemWidths = itemWidths.toMutableList().also { it[index] = width }
                    }
                }
            )
            if (geometry.isReady()) {
                // The selected-colour layer is only visible inside the indicator's rounded rect
                NavigationItemsLayer(
                    Modifier.drawWithContent {
                        // The inset is the indicator padding in pixels, capped at half the smaller
                        // side. For example, 4.dp at density 2 with width 100 and height 60 gives
                        // min(8, 30) = 8.
                        val cornerInset = min(
                            with(density) { indicatorPadding.toPx() },
                            min(indicatorWidth.value, size.height) / 2f
                        )
                        // Continuing that example, the inner width is 100 − 16 = 84. Both inner
                        // sizes are floored at 0 for tiny indicators.
                        val innerWidth = (indicatorWidth.value - cornerInset * 2f).coerceAtLeast(0f)
                        val innerHeight = (size.height - cornerInset * 2f).coerceAtLeast(0f)
                        // These mirror the indicator's `graphicsLayer` scale about its centre. At
                        // scale 0.9 the width becomes 75.6, which shifts `left` by (84 − 75.6) / 2
                        // = 4.2.
                        val scaledWidth = indicatorTouchScale * innerWidth
                        val scaledHeight = indicatorTouchScale * innerHeight
                        // The indicator's current offset is added because this layer spans the
                        // whole bar, not just the indicator box.
                        val left = indicatorOffset.value + cornerInset + (innerWidth - scaledWidth) / 2f
                        val top = cornerInset + (innerHeight - scaledHeight) / 2f
                        val path = Path().apply {
                            // The corner radius is half the scaled height, so the clip is a full
                            // pill.
                            addRoundRect(
                                RoundRect(
                                    left,
                                    top,
                                    left + scaledWidth,
                                    top + scaledHeight,
                                    scaledHeight / 2f,
                                    scaledHeight / 2f
                                )
                            )
                        }
                        // Only the part of the selected-colour layer inside the pill gets drawn.
                        clipPath(path) {
                            this@drawWithContent.drawContent()
                        }
                    },
                    items,
                    arrangement,
                    selectedContentColor,
                    enabled,
                    itemInteractionSources,
                    hapticsEnabled,
                    itemPressedColor,
                    itemPressedColorAnimationDurationMillis,
                    itemNormalScale,
                    itemPressedScale,
                    itemScaleAnimationDurationMillis,
                    itemScaleEasing,
                    itemHorizontalPadding,
                    indicatorPadding,
                    minimumIndicatorScale
                )
            }
            // This overlay is skipped under touch exploration, so it cannot intercept
            // accessibility gestures.
            if (geometry.isReady() && !touchExplorationEnabled) {
                // Rebuilt only if the `indicatorOffset` object changes. The press handler shares
                // `pressStartX` with the drag handler.
                val pressHandler = remember(indicatorOffset) {
                    IndicatorPressHandler(indicatorOffset, pressStartX, isIndicatorPressed)
                }
                // The overlay follows the indicator's offset and width, and is hidden from
                // accessibility. Keying `pointerInput` on `Unit` installs the handler once.
                Box(
                    modifier = Modifier
                        .graphicsLayer { translationX = indicatorOffset.value }
                        .width(with(density) { indicatorWidth.value.toDp() })
                        .fillMaxHeight()
                        .clearAndSetSemantics { hideFromAccessibility() }
                        .pointerInput(Unit, pressHandler)
                )
            }
        }
    }
}
