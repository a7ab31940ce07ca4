/*
 * Lays out the bar's items as a row of equal-width slots. Each slot reports its width, and it
 * follows its interaction source's pressed state to animate its scale and colour. When enabled, a
 * slot also sends a tap to the item's onClick. The icon is either a plain drawable or an animated
 * vector driven by the item's selected flag. [interactionSources] must line up with [items] by
 * index and be at least as long.
 */
package com.taltato.schedule.ui.model

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import kotlin.math.max

/**
 * One row of the bar's items in [contentColor]. The bar draws it twice with the same interaction
 * sources: the lower copy reports each item's width ([onItemWidth]) and takes no clicks; the upper
 * copy, clipped to the indicator, takes the clicks when [enabled]. A pressed item shrinks to
 * [itemPressedScale] (never below [minimumIndicatorScale]) and turns [itemPressedColor].
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
internal fun NavigationItemsLayer(
    modifier: Modifier,
    items: List<NewNavigationBarItemData>,
    arrangement: NavigationBarArrangement,
    contentColor: Color,
    enabled: Boolean,
    interactionSources: List<MutableInteractionSource>,
    hapticsEnabled: Boolean,
    itemPressedColor: Color,
    itemPressedColorAnimationDurationMillis: Int,
    itemNormalScale: Float,
    itemPressedScale: Float,
    itemScaleAnimationDurationMillis: Int,
    itemScaleEasing: Easing,
    itemHorizontalPadding: Dp,
    indicatorPadding: Dp,
    minimumIndicatorScale: Float,
    onItemWidth: ((index: Int, width: Int) -> Unit)? = null
) {
    // Read once here so every click lambda in the row uses the same haptic feedback instance.
    val hapticFeedback = LocalHapticFeedback.current
    // The row fills the space it is given, puts centerPadding between slots and centres each slot
    // vertically.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(arrangement.centerPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index picks both the interaction source and the slot number passed to onItemWidth.
        items.forEachIndexed { index, item ->
            val interactionSource = interactionSources[index]
            // Indexing throws when the list is shorter than items.
            val isPressed by interactionSource.collectIsPressedAsState()
            // Tweens toward itemPressedScale while pressed and back to itemNormalScale on release;
            // with the bar's values, that is 1 to 0.9 over 150 ms.
            val scale by animateFloatAsState(
                targetValue = if (isPressed) itemPressedScale else itemNormalScale,
                animationSpec = tween(itemScaleAnimationDurationMillis, easing = itemScaleEasing),
                label = "itemScale"
            )
            // One animated colour tints both the icon and the label, so they change together.
            val color by animateColorAsState(
                targetValue = if (isPressed) itemPressedColor else contentColor,
                animationSpec = tween(itemPressedColorAnimationDurationMillis),
                label = "itemColor"
            )
            // weight(1f) gives each item an equal share of what is left after spacing; e.g. a 300
            // px row, three items and no gap give 100 px each. onSizeChanged comes before padding
            // and graphicsLayer, so the reported width is the whole slot, unaffected by padding or
            // the press scale.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .onSizeChanged { onItemWidth?.invoke(index, it.width) }
                    .then(
                        if (enabled) {
                            // Without this clickable, the slot takes no taps, so its source never
                            // reports a press from this copy. indication = null leaves the scale
                            // and colour animations as the only press feedback, and Role.Tab marks
                            // the slot as a tab for accessibility.
                            Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                role = Role.Tab
                            ) {
                                // The haptic tick runs before the item's own action.
                                if (hapticsEnabled) hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                // Runs the action that was stored when the item was declared in
                                // NavigationBarScope.
                                item.onClick()
                            }
                        } else Modifier
                    )
                    .padding(horizontal = itemHorizontalPadding, vertical = indicatorPadding)
                    .graphicsLayer {
                        // Scaling happens in the draw layer, so layout size and the hit area stay
                        // the same. max sets a floor: a pressed scale of 0.9 with a 0.8 minimum
                        // stays at 0.9, while 0.7 would stop at 0.8. The Y scale below uses the
                        // same value, so the slot shrinks evenly.
                        scaleX = max(scale, minimumIndicatorScale)
                        scaleY = max(scale, minimumIndicatorScale)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The item's badge sits over the icon; the default badge is empty.
                BadgedBox(badge = { item.badge() }) {
                    val icon = item.icon
                    // Each icon source is handled as its own case.
                    when (icon) {
                        is NavigationBarIcon.Resource -> Icon(
                            painter = if (item.iconType == IconType.ANIMATED) {
                                // The painter animates to its end state while item.selected is
                                // true and back when it turns false, so a change of selection
                                // plays the vector.
                                rememberAnimatedVectorPainter(
                                    AnimatedImageVector.animatedVectorResource(icon.id),
                                    item.selected
                                )
                            } else {
                                // A static drawable looks the same whether or not the item is
                                // selected.
                                painterResource(icon.id)
                            },
                            contentDescription = item.label,
                            tint = color
                        )
                    }
                }
                // The label shows only when labels are on, on one line, ellipsised if too long.
                if (arrangement.labelVisible) {
                    Text(
                        text = item.label,
                        color = color,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
