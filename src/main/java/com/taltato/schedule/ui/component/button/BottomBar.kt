/*
 * Builds the app's bottom navigation bars in Compose from lists of route entries and a
 * NavController. Two private row builders render one NavigationBarItem per entry. Each marks the
 * entry whose route matches the controller's current route, ignoring arguments, as selected, and
 * navigates through navigateForBottomBar only when an unselected entry is tapped. The public bars
 * wrap those rows in a hazeState blur column or a Backdrop-clipped card, and HazeBottomBarV2 can
 * switch to the app's own NavigationBar. Label visibility and the V2 options come from
 * DataStoreManager flows collected as state, so changing those settings recomposes the bars that
 * read them.
 */
package com.taltato.schedule.ui.component.button

import android.annotation.SuppressLint
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.model.NavigationBar
import com.taltato.schedule.ui.model.NavigationBarIcon
import com.taltato.schedule.ui.model.NavigationBarItemData
import com.taltato.schedule.ui.model.NavigationBarItemDataDynamic
import com.taltato.schedule.ui.style.navigationBarSupplementPadding
import com.taltato.schedule.ui.style.special.bottomBarBlur
import com.taltato.schedule.ui.style.special.newBottomBarBlur
import com.taltato.schedule.ui.util.isThemeDark
import com.talvevo.transition.util.isCurrentRouteWithoutArgs
import com.taltato.schedule.ui.util.navigation.navigateForBottomBar
import com.kyant.backdrop.Backdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.mask
import com.talvevo.common.ui.style.color.ShimmerAngle
import com.talvevo.common.ui.style.color.shimmerEffect
import com.talvevo.common.ui.style.padding.NavigationBarSpacer
import dev.chrisbanes.haze.HazeState

/**
 * Renders one Material NavigationBarItem per static entry, in list order, inside a Row that
 * supplies the RowScope the item needs. Selection is recomputed from the controller on every
 * recomposition, and the icon switches between item.filledIcon and item.icon to match.
 */
@Composable
private fun BottomBarContent(
    list: List<NavigationBarItemData>,
    controller: NavController,
    enabled: Boolean = true
) {
    // Holds true until the stored preference emits, so the first frame shows labels on every item.
    val alwaysShowLabel =
        DataStoreManager.showBottomBarLabel.collectAsState(initial = true).value
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()
            // Springs to 0.8 while pressed and back to 1.0 on release; with medium-bouncy damping
            // the return briefly overshoots past 1.0 before settling.
            val scale by animateFloatAsState(
                targetValue = if (isPressed) 0.8f else 1.0f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow
                ),
                label = ""
            )
            val route = item.route
            val isSelected = controller.isCurrentRouteWithoutArgs(route)
            // The press scale is applied only when labels are always shown; with labels hidden the
            // item stays at full size whatever the animated value is.
            val weightModifier = if (alwaysShowLabel) {
                Modifier.scale(scale)
            } else {
                Modifier
            }
            NavigationBarItem(
                selected = isSelected,
                onClick = {
                    if (!isSelected) {
                        // Reached only for an unselected tab, so tapping the current tab is a
                        // no-op and never navigates to the route already shown.
                        navigateForBottomBar(
                            navController = controller,
                            route = route
                        )
                    }
                },
                icon = {
                    Icon(
                        painter = painterResource(
                            if (isSelected) {
                                // The filled variant marks the selected tab; all other tabs show
                                // their plain icon.
                                item.filledIcon
                            } else {
                                item.icon
                            }
                        ),
                        contentDescription = item.label
                    )
                },
                enabled = enabled,
                modifier = weightModifier,
                label = { Text(text = item.label) },
                alwaysShowLabel = alwaysShowLabel,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.primary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.secondaryContainer.copy(
                        alpha = 0.9f
                    ),
                ),
                interactionSource = interactionSource
            )
        }
    }
}

/**
 * @param enabled 控制bottom bar enabled状态
 */
@SuppressLint("ComposableNaming")
@Composable
fun HazeBottomBar(
    hazeState: HazeState,
    list: List<NavigationBarItemData>,
    navController: NavController,
    enabled: Boolean = true,
    barColor: Color = MaterialTheme.colorScheme.surface
) {
    // bottomBarBlur on the column covers both the spacer and the bar. The Material NavigationBar
    // gets a transparent container, so it adds no fill of its own over that layer.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.bottomBarBlur(
            hazeState = hazeState,
            color = barColor
        )
    ) {
        NavigationBarSpacer()
        NavigationBar(containerColor = Color.Transparent) {
            BottomBarContent(
                list = list,
                controller = navController,
                enabled = enabled
            )
        }
    }
}


/**
 * Same row logic as BottomBarContent, but each entry supplies its icon and badge as composable
 * content. iconItemBackground chooses between the themed indicator colours and plain icon-button
 * colours.
 */
@Composable
private fun BottomBarContentDynamic(
    list: List<NavigationBarItemDataDynamic>,
    controller: NavController,
    enabled: Boolean = true,
    iconItemBackground: Boolean = true
) {
    val alwaysShowLabel =
        DataStoreManager.showBottomBarLabel.collectAsState(initial = true).value
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // remember is called by position inside this loop, so each press animation belongs to a
        // list index rather than to a particular route if the list is reordered.
        list.forEach { item ->
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()
            val scale by animateFloatAsState(
                targetValue = if (isPressed) 0.8f else 1.0f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow
                ),
                label = ""
            )
            val route = item.route
            val isSelected = controller.isCurrentRouteWithoutArgs(route)
            val weightModifier = if (alwaysShowLabel) {
                Modifier.scale(scale)
            } else {
                Modifier
            }
            // When iconItemBackground is false, the indicator alpha is 0 and both selected and
            // unselected states use the icon-button content colour. Selection then shows only in
            // the item's own icon.
            NavigationBarItem(
                selected = isSelected,
                onClick = {
                    if (!isSelected) {
                        navigateForBottomBar(
                            navController = controller,
                            route = route
                        )
                    }
                },
                icon = {
                    BadgedBox(
                        badge = { item.badge() },
                        content = { item.icon() }
                    )
                },
                enabled = enabled,
                modifier = weightModifier,
                label = { Text(text = item.label) },
                alwaysShowLabel = alwaysShowLabel,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor =
                        if (iconItemBackground) MaterialTheme.colorScheme.primary
                        else IconButtonDefaults.iconButtonColors().contentColor,
                    selectedTextColor =
                        if (iconItemBackground) MaterialTheme.colorScheme.primary
                        else IconButtonDefaults.iconButtonColors().contentColor,
                    indicatorColor = MaterialTheme.colorScheme.secondaryContainer.copy(
                        if (iconItemBackground) 0.9f else 0f
                    ),
                    unselectedIconColor =
                        if (iconItemBackground) Color.Unspecified
                        else IconButtonDefaults.iconButtonColors().contentColor,
                    unselectedTextColor =
                        if (iconItemBackground) Color.Unspecified
                        else IconButtonDefaults.iconButtonColors().contentColor,
                ),
                interactionSource = interactionSource
            )
        }
    }
}

/**
 * Dynamic-entry counterpart of HazeBottomBar. A null barColor leaves the column with a bare
 * Modifier and no bottomBarBlur. Items always use the default iconItemBackground of true.
 */
@SuppressLint("ComposableNaming")
@Composable
fun HazeBottomBarDynamic(
    hazeState: HazeState,
    list: List<NavigationBarItemDataDynamic>,
    navController: NavController,
    enabled: Boolean = true,
    barColor: Color? = MaterialTheme.colorScheme.surface
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = barColor?.let {
            Modifier.bottomBarBlur(
                hazeState = hazeState,
                color = it
            )
        } ?: Modifier
    ) {
        NavigationBarSpacer()
        NavigationBar(containerColor = Color.Transparent) {
            BottomBarContentDynamic(
                list = list,
                controller = navController,
                enabled = enabled
            )
        }
    }
}

/**
 * Floating bar over a Backdrop instead of a haze blur. The outer column is inset by
 * APP_HORIZONTAL_DP on every side plus the navigation bar inset, with a CARD_NORMAL_DP gap above
 * the card and again above the items. The card is clipped and given calendarSquareBackDrop with
 * the same large shape and the BOTTOM source. Its items use iconItemBackground false and sit
 * directly in the card, with no Material NavigationBar around them.
 */
@SuppressLint("ComposableNaming")
@Composable
fun SpecialBottomBar(
    shaderState: Backdrop,
    list: List<NavigationBarItemDataDynamic>,
    navController: NavController,
    enabled: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(APP_HORIZONTAL_DP)
            .navigationBarsPadding()
    ) {
        Spacer(Modifier.height(CARD_NORMAL_DP))
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .clip(MaterialTheme.shapes.large)
                .calendarSquareBackDrop(
                    backdrop = shaderState,
                    source = CalendarSquareBackDropSource.BOTTOM,
                    shape = MaterialTheme.shapes.large
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(CARD_NORMAL_DP))
                BottomBarContentDynamic(
                    list = list,
                    controller = navController,
                    enabled = enabled,
                    iconItemBackground = false
                )
            }
        }
    }
}

/**
 * Picks the app's own NavigationBar or the classic HazeBottomBar from enableNewBottomBar. That
 * flow starts as false, so the classic bar is composed until the stored value arrives. The new
 * layout stacks a blurred strip and a circular bar in a Box. backdrop is read only in that branch.
 */
@SuppressLint("ComposableNaming")
@Composable
fun HazeBottomBarV2(
    hazeState: HazeState,
    backdrop: Backdrop,
    list: List<NavigationBarItemData>,
    navController: NavController,
    enabled: Boolean = true,
    barColor: Color = MaterialTheme.colorScheme.surface
) {
    val newBottomBar =
        DataStoreManager.enableNewBottomBar.collectAsState(initial = false).value
    if (newBottomBar) {
        // Holds true until the store emits. When true, the bar sits APP_HORIZONTAL_DP above the
        // navigation inset and the strip is 1.75 times APP_HORIZONTAL_DP tall. When false, the bar
        // uses navigationBarSupplementPadding and the strip is exactly APP_HORIZONTAL_DP.
        val safelyPadding  =
            DataStoreManager.enableNewBottomBarSafelyPadding.collectAsState(initial = true).value
        val shape = remember { CircleShape }
        Box {
            // The strip is anchored to the bottom of the Box across its full width. Because
            // navigationBarsPadding comes before height, its total height is the system navigation
            // inset plus the chosen multiple of APP_HORIZONTAL_DP.
            Spacer(
                modifier = Modifier
                    .newBottomBarBlur(
                        hazeState = hazeState,
                        color = barColor
                    )
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .height(APP_HORIZONTAL_DP * (if (safelyPadding) 1.75f else 1f))
            )
            // The selected-item fill is secondaryContainer in dark theme and surfaceBright in
            // light theme, both at 80% alpha.
            val selectedColor =
                (if (isThemeDark()) MaterialTheme.colorScheme.secondaryContainer
                else MaterialTheme.colorScheme.surfaceBright).copy(alpha = 0.8f)
            val color = MaterialTheme.colorScheme.onSurface
            // Passed to the bar as its backdrop modifier, using bottomBarBackDrop with the same
            // CircleShape. A disabled bar also gets barColor at 50% alpha as a mask and a
            // start-to-end shimmer.
            val modifier = Modifier
                .bottomBarBackDrop(backdrop, shape)
                .let {
                    if (enabled) it
                    else it
                        .mask(barColor.copy(alpha = 0.5f))
                        .shimmerEffect(ShimmerAngle.START_TO_END)
                }
            // This resolves to the app's NavigationBar overload that takes hazeState and backdrop,
            // not Material's. Liquid glass, border and shadow are switched off here.
            NavigationBar(
                hazeState = hazeState,
                modifier = Modifier
                    .padding(horizontal = APP_HORIZONTAL_DP)
                    .let {
                        if (safelyPadding) {
                            it.padding(bottom = APP_HORIZONTAL_DP)
                        } else {
                            it
                                .navigationBarSupplementPadding()
                        }
                    }
                    .navigationBarsPadding(),
                backdrop = modifier,
                enableLiquidGlassEffect = false,
                padding = 2.dp,
                selectedColor = selectedColor,
                color = color,
                borderWidth = 0.dp,
                shadowElevation = 0.dp,
                shape = shape,
                enabled = enabled
            ) {
                // Only it.icon is wrapped as the resource icon, so unlike the classic row the
                // selected tab gets no filled variant.
                list.forEach {
                    val isSelected  =
                        navController.isCurrentRouteWithoutArgs(it.route)
                    NavigationBarItem(
                        selected = isSelected,
                        onClick = {
                            if (!isSelected) {
                                // Same guard as the classic row: an already-selected tab never
                                // navigates again.
                                navigateForBottomBar(
                                    navController = navController,
                                    route = it.route
                                )
                            }
                        },
                        icon = NavigationBarIcon.Resource(
                            it.icon
                        ),
                        label = it.label,
                        route = it.route
                    )
                }
            }
        }
    } else {
        //流动底栏未开启时 使用默认的
        HazeBottomBar(
            hazeState = hazeState,
            list = list,
            navController = navController,
            enabled = enabled,
            barColor = barColor
        )
    }
}
