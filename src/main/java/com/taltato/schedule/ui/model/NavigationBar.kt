package com.taltato.schedule.ui.model

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState

/** Height of the floating bar's item row. */
private val NAVIGATION_BAR_HEIGHT = 64.dp

/**
 * The floating navigation bar: a [shape]d surface drawn with [backdrop] (a glass or blur modifier)
 * over [containerColor], with an indicator of [indicatorColor] under the selected item that follows
 * the selection and can be pressed and dragged between items. Items come from [content]
 * (NavigationBarScope.NavigationBarItem); the selected one is drawn in [selectedColor], the others
 * in [unselectedColor]. While [animate] is false (the bar is disabled) items take no taps or drags
 * and the indicator jumps instead of moving. [isLiquidEffectEnable] blurs what lies under the
 * indicator (from [hazeState]) instead of filling it.
 */
@Composable
fun NavigationBar(
    hazeState: HazeState,
    modifier: Modifier,
    backdrop: Modifier,
    containerColor: Color,
    shadowElevation: Dp,
    indicatorColor: Color,
    unselectedColor: Color,
    selectedColor: Color,
    topPadding: Dp,
    labelVisible: Boolean,
    isLiquidEffectEnable: Boolean,
    centerPadding: Dp,
    shape: RoundedCornerShape,
    animate: Boolean,
    indicatorPadding: Dp = 4.dp,
    borderWidth: Dp = 0.dp,
    hapticsEnabled: Boolean = true,
    dragEnabled: Boolean = true,
    aimAssist: Boolean = false,
    preview: Boolean = false,
    content: @Composable NavigationBarScope.() -> Unit
) {
    val scope = NavigationBarScope()
    scope.content()
    val items = scope.items.toList()
    val selectedIndex = items.indexOfFirst { it.selected }.coerceAtLeast(0)
    val context = LocalContext.current
    val touchExplorationEnabled = remember(context) {
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.isTouchExplorationEnabled == true
    }
    val border = if (borderWidth > 0.dp) {
        Modifier.border(borderWidth, unselectedColor.copy(alpha = 0.15f), shape)
    } else Modifier
    Box(
        modifier
            .shadow(shadowElevation, shape)
            .then(backdrop)
            .background(containerColor, shape)
            .then(border)
            .clip(shape)
            .fillMaxWidth()
            .height(NAVIGATION_BAR_HEIGHT + topPadding)
            .padding(top = topPadding)
    ) {
        NavigationBarItemLambda(
            selectedIndex = selectedIndex,
            items = items,
            indicatorPressedScale = 0.9f,
            indicatorNormalScale = 1f,
            indicatorAnimationDurationMillis = if (animate) 350 else 0,
            hazeModifier = Modifier,
            hapticsEnabled = hapticsEnabled,
            effectiveDragEnabled = animate && dragEnabled && items.size > 1,
            effectiveAimAssist = aimAssist,
            aimAssistAnimationDurationMillis = 150,
            effectivePreview = preview,
            indicatorPadding = indicatorPadding,
            density = LocalDensity.current,
            arrangement = NavigationBarArrangement(labelVisible, topPadding, centerPadding),
            contentColor = unselectedColor,
            itemPressedColor = selectedColor,
            itemPressedColorAnimationDurationMillis = 150,
            itemNormalScale = 1f,
            itemPressedScale = 0.9f,
            itemScaleAnimationDurationMillis = 150,
            itemScaleEasing = FastOutSlowInEasing,
            itemHorizontalPadding = 4.dp,
            minimumIndicatorScale = 0.8f,
            selectedContentColor = selectedColor,
            enabled = animate,
            touchExplorationEnabled = touchExplorationEnabled,
            shape = shape,
            indicatorBlur = if (isLiquidEffectEnable) 12.dp else 0.dp,
            indicatorColor = indicatorColor,
            hazeState = hazeState
        )()
    }
}

/**
 * The same bar for callers that give the indicator colour as [selectedColor] and the item colour as
 * [color], with the container drawn by [backdrop] alone and [padding] around the indicator.
 */
@Composable
fun NavigationBar(
    hazeState: HazeState,
    modifier: Modifier,
    backdrop: Modifier,
    enableLiquidGlassEffect: Boolean,
    padding: Dp,
    selectedColor: Color,
    color: Color,
    borderWidth: Dp,
    shadowElevation: Dp,
    shape: RoundedCornerShape,
    enabled: Boolean,
    content: @Composable NavigationBarScope.() -> Unit
) {
    NavigationBar(
        hazeState = hazeState,
        modifier = modifier,
        backdrop = backdrop,
        containerColor = Color.Transparent,
        shadowElevation = shadowElevation,
        indicatorColor = selectedColor,
        unselectedColor = color,
        selectedColor = color,
        topPadding = 0.dp,
        labelVisible = true,
        isLiquidEffectEnable = enableLiquidGlassEffect,
        centerPadding = 0.dp,
        shape = shape,
        animate = enabled,
        indicatorPadding = padding,
        borderWidth = borderWidth,
        content = content
    )
}
