/*
 * Draws the home screen's bottom navigation bar as a class invoked like a composable, picking
 * between a floating bar and two older bar styles from a stored preference. invoke() builds two
 * lists of the same four destinations, one for each bar family. When showBadge is true, the
 * settings item switches to its update icon and shows a badge. The calendar tab with a custom
 * background gets a backdrop-based look, and every other page gets a blurred, tinted one.
 * isEnabled drives the icon animation and a masked, shimmering disabled look.
 */
package com.taltato.schedule.ui.screen.home

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.taltato.schedule.R
import com.taltato.schedule.logic.model.enumeration.BottomBarItems
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.button.CalendarSquareBackDropSource
import com.taltato.schedule.ui.component.button.HazeBottomBarDynamic
import com.taltato.schedule.ui.component.button.SpecialBottomBar
import com.taltato.schedule.ui.component.button.bottomBarBackDrop
import com.taltato.schedule.ui.component.button.calendarSquareBackDrop
import com.taltato.schedule.ui.model.NavigationBar
import com.taltato.schedule.ui.model.NavigationBarIcon
import com.taltato.schedule.ui.model.NavigationBarItemDataDynamic
import com.taltato.schedule.ui.model.NewNavigationBarItemData
import com.taltato.schedule.ui.style.navigationBarSupplementPadding
import com.taltato.schedule.ui.style.special.newBottomBarBlur
import com.taltato.schedule.ui.util.isThemeDark
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.mask
import com.talvevo.common.ui.style.color.ShimmerAngle
import com.talvevo.common.ui.style.color.shimmerEffect
import dev.chrisbanes.haze.HazeState
import kotlin.ranges.coerceIn

/**
 * All inputs are passed in when the object is built, so invoke() takes no arguments. update and
 * isEnabled are Compose State objects, so reading their value inside invoke() subscribes that
 * composition to their changes.
 */
internal class MainScreenBottomBarContent(
    private val showBadge: Boolean,
    private val targetPage: BottomBarItems,
    private val useCustomBackground: Boolean,
    private val backdrop: LayerBackdrop,
    private val navController: NavHostController,
    private val hazeState: HazeState,
    private val update: State<GiteeReleaseResponse>,
    private val isEnabled: MutableState<Boolean>
) {
    /**
     * The opt-in is required because animatedVectorResource and rememberAnimatedVectorPainter are
     * experimental animation-graphics APIs.
     */
    @OptIn(ExperimentalAnimationGraphicsApi::class)
    @Composable
    operator fun invoke() {
        // Reading the release response here subscribes this composition to it, and it also serves
        // as a remember key below.
        val response = update.value
        // The list is rebuilt only when showBadge or the response changes. For example, when
        // showBadge goes from false to true, the settings entry is recreated with the update icon
        // and a badge.
        val newButtons =
            remember(
                showBadge,
                response
            ) {
                // List order sets the order of the items in the bar. These four routes match the
                // routes used by oldButtons, so both bar families navigate to the same
                // destinations.
                listOf(
                    NewNavigationBarItemData(
                        icon =
                            NavigationBarIcon.Resource(
                                R.drawable.avd_calendar
                            ),
                        iconType =
                            com.taltato.schedule.ui.model.IconType.ANIMATED,
                        label =
                            "课程表",
                        route =
                            "CALENDAR"
                    ),
                    NewNavigationBarItemData(
                        icon =
                            NavigationBarIcon.Resource(
                                R.drawable.avd_lightbulb
                            ),
                        iconType =
                            com.taltato.schedule.ui.model.IconType.ANIMATED,
                        label =
                            "聚焦",
                        route =
                            "FOCUS"
                    ),
                    NewNavigationBarItemData(
                        icon =
                            NavigationBarIcon.Resource(
                                R.drawable.avd_category_search
                            ),
                        iconType =
                            com.taltato.schedule.ui.model.IconType.ANIMATED,
                        label =
                            "查询中心",
                        route =
                            "FUNCTIONS"
                    ),
                    NewNavigationBarItemData(
                        icon =
                            NavigationBarIcon.Resource(
                                if (showBadge) {
                                    // The update variant of the icon is used only while the badge
                                    // is shown, so the icon and the dot always change together.
                                    R.drawable.avd_deployed_code_update
                                } else {
                                    R.drawable.avd_deployed_code
                                }
                            ),
                        iconType =
                            com.taltato.schedule.ui.model.IconType.ANIMATED,
                        label =
                            "选项",
                        badge = {
                            if (showBadge) {
                                // A Badge with no content draws a small dot rather than a count.
                                Badge()
                            }
                        },
                        route =
                            "SETTINGS"
                    )
                )
            }
        // Unlike newButtons, this list is not remembered and is rebuilt on every recomposition.
        // Only the legacy branch at the end reads it.
        val oldButtons =
            listOf(
                NavigationBarItemDataDynamic(
                    "CALENDAR",
                    "课程表",
                    {
                        // Passing false as atEnd draws each animated icon in its start state.
                        Icon(
                            rememberAnimatedVectorPainter(
                                AnimatedImageVector.animatedVectorResource(R.drawable.avd_calendar),
                                false
                            ),
                            null
                        )
                    }
                ),
                NavigationBarItemDataDynamic(
                    "FOCUS",
                    "聚焦",
                    {
                        Icon(
                            rememberAnimatedVectorPainter(
                                AnimatedImageVector.animatedVectorResource(R.drawable.avd_lightbulb),
                                false
                            ),
                            null
                        )
                    }
                ),
                NavigationBarItemDataDynamic(
                    "FUNCTIONS",
                    "查询中心",
                    {
                        Icon(
                            rememberAnimatedVectorPainter(
                                AnimatedImageVector.animatedVectorResource(R.drawable.avd_category_search),
                                false
                            ),
                            null
                        )
                    }
                ),
                NavigationBarItemDataDynamic(
                    "SETTINGS",
                    "选项",
                    {
                        // The badge rule from newButtons applies here too: the icon switches to
                        // the update drawable when showBadge is true.
                        Icon(
                            rememberAnimatedVectorPainter(
                                AnimatedImageVector.animatedVectorResource(
                                    if (showBadge) {
                                        R.drawable.avd_deployed_code_update
                                    } else {
                                        R.drawable.avd_deployed_code
                                    }
                                ),
                                false
                            ),
                            null
                        )
                    },
                    {
                        // This second lambda is the badge slot, and it draws nothing when no
                        // update is flagged.
                        if (showBadge) {
                            Badge()
                        }
                    }
                )
            )
        // The stored flag starts as false until the DataStore flow emits, so the first frames can
        // draw the legacy bar before switching to the floating one.
        val newBottomBar by
        DataStoreManager.enableNewBottomBar.collectAsState(
            false
        )
        // The settings page gets surfaceContainer and every other page gets surface. This color
        // tints the blur, the disabled mask and the legacy haze bar.
        val realBottomBarColor =
            if (targetPage ==
                BottomBarItems.SETTINGS
            ) {
                colorScheme.surfaceContainer
            } else {
                colorScheme.surface
            }
        // This is the floating bar branch. It is composed of a blurred spacer behind a padded,
        // rounded NavigationBar.
        if (newBottomBar) {
            // This is true only on the calendar tab with a custom background. It removes the blur
            // and the shadow, and it uses the stored transparency for the container and indicator.
            val isCalendarPage =
                useCustomBackground &&
                        targetPage ==
                        BottomBarItems.CALENDAR
            // The stored value defaults to true, so the extra bottom gap is shown until the
            // preference says otherwise.
            val safelyPadding by
            DataStoreManager.enableNewBottomBarSafelyPadding.collectAsState(
                true
            )
            // Remembering the shape keeps one CircleShape instance, which is shared by the
            // backdrop modifier and NavigationBar's shape.
            val defaultShape =
                remember {
                    CircleShape
                }
            // The content slot is built from the new item list and the navController, so clicks on
            // the floating bar navigate by the routes in newButtons.
            val content =
                navigationBarContent(
                    newButtons,
                    navController
                )
            // With safe padding, the bar is lifted by APP_HORIZONTAL_DP. Without it, only the
            // supplementary navigation bar padding is added, and the side insets are the same in
            // both cases.
            val padding =
                if (safelyPadding) {
                    Modifier.padding(
                        horizontal =
                            APP_HORIZONTAL_DP
                    ).padding(
                        bottom =
                            APP_HORIZONTAL_DP
                    )
                } else {
                    Modifier.padding(
                        horizontal =
                            APP_HORIZONTAL_DP
                    ).navigationBarSupplementPadding()
                }
            // System navigation bar insets are added on top of either choice, so the bar never
            // overlaps the gesture or button area.
            val padding2 = padding.navigationBarsPadding()
            Box {
                // On the custom calendar page, the spacer is left unblurred so the custom
                // background shows through below the bar.
                val modifier =
                    if (isCalendarPage) {
                        Modifier
                    } else {
                        Modifier.newBottomBarBlur(
                            hazeState,
                            realBottomBarColor
                        )
                    }
                // Reserves space behind the floating bar, taller when the extra bottom padding is enabled
                Spacer(
                    modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .height(APP_HORIZONTAL_DP * (if (safelyPadding) 1.75f else 1f))
                )
                // This alpha is shared by the indicator and the container on the calendar page. It
                // defaults to 0.6 before the stored value loads.
                val alpha by
                DataStoreManager.customCalendarSquareAlpha.collectAsState(
                    0.6f
                )
                // With it = 0.8, the calendar page clamps the stored alpha to between 0.4 and 0.8.
                // For example, 0.3 becomes 0.4, 0.6 stays 0.6, and 0.95 becomes 0.8. Other pages
                // use a fixed alpha of 0.8 on a color picked by the theme.
                val compositeColor =
                    remember { 0.8f }
                        .let {
                            if (isCalendarPage) {
                                colorScheme.secondaryContainer.copy(
                                    alpha =
                                        alpha.coerceIn(
                                            it / 2f,
                                            it
                                        )
                                )
                            } else {
                                (
                                        if (isThemeDark()) {
                                            colorScheme.secondaryContainer
                                        } else {
                                            colorScheme.surfaceBright
                                        }
                                        ).copy(alpha = it)
                            }
                        }
                // This value is passed as animate, so item animations run only while the bar is
                // enabled.
                val ability = isEnabled.value
                // On the calendar page the stored alpha is applied without clamping, so a stored
                // 0.95 gives an almost opaque container while the indicator stays at 0.8. Other
                // pages use a fixed 0.75.
                val containerColorAlpha =
                    if (isCalendarPage) {
                        colorScheme.surfaceContainer
                            .copy(
                                alpha =
                                    alpha
                            )
                    } else {
                        colorScheme.surfaceContainerLow
                            .copy(
                                alpha = 0.75f
                            )
                    }
                // Top and center paddings are both fixed at zero, so items fill the bar vertically
                // and sit with no extra gap in the middle.
                val topPadding = 0.dp
                val centerPadding = 0.dp
                // The shadow is dropped on the custom calendar page, where the bar floats over the
                // backdrop, and kept at 2dp elsewhere.
                val shadowElevation =
                    if (isCalendarPage) {
                        0.dp
                    } else {
                        2.dp
                    }
                // onSurface is used for the selected color on the custom background, and the theme
                // primary is used elsewhere.
                val selectedColor =
                    if (isCalendarPage) {
                        colorScheme.onSurface
                    } else {
                        colorScheme.primary
                    }
                // hazeState and the padded modifier are passed first. The third argument is the
                // backdrop modifier, which is wrapped with a mask when the bar is disabled.
                NavigationBar(
                    hazeState,
                    padding2,
                    if (isCalendarPage) {
                        // On the calendar page, the bar samples the shared backdrop from the
                        // BOTTOM source and clips it to the same circle shape as the bar.
                        Modifier.calendarSquareBackDrop(
                            backdrop,
                            CalendarSquareBackDropSource.BOTTOM,
                            defaultShape
                        )
                    } else {
                        Modifier.bottomBarBackDrop(
                            backdrop,
                            defaultShape
                        )
                    }.let {
                        // While disabled, a half-transparent layer of the page color plus a
                        // start-to-end shimmer is drawn over the bar. When the bar is enabled, the
                        // modifier is returned unchanged.
                        if (!isEnabled.value) {
                            it.mask(
                                realBottomBarColor.copy(
                                    alpha =
                                        0.5f
                                )
                            ).shimmerEffect(ShimmerAngle.START_TO_END)
                        } else {
                            it
                        }
                    },
                    containerColor = containerColorAlpha,
                    shadowElevation = shadowElevation,
                    indicatorColor = compositeColor,
                    unselectedColor = colorScheme.onSurface,
                    selectedColor = selectedColor,
                    topPadding = topPadding,
                    labelVisible = true,
                    isLiquidEffectEnable = false,
                    centerPadding = centerPadding,
                    shape = defaultShape,
                    animate = ability,
                    content = content
                )
            }
        } else {
            // The legacy branch uses the same calendar and custom-background test as
            // isCalendarPage.
            if (useCustomBackground && targetPage == BottomBarItems.CALENDAR) {
                // The backdrop-based legacy bar is drawn over the custom calendar background. The
                // enabled flag is passed as a plain Boolean.
                SpecialBottomBar(
                    backdrop,
                    oldButtons,
                    navController,
                    isEnabled.value
                )
            } else {
                // Every other page gets the haze-blurred legacy bar, tinted with
                // realBottomBarColor so that the settings page is drawn in surfaceContainer.
                HazeBottomBarDynamic(
                    hazeState,
                    oldButtons,
                    navController,
                    isEnabled.value,
                    realBottomBarColor
                )
            }
        }
    }
}
