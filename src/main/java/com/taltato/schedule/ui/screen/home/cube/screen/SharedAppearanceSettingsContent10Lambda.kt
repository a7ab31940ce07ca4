/*
 * Renders, as a composable function object, a settings block that edits transition strength,
 * shared-container speed and the shared-container effect options. Each setting arrives as a
 * Compose State whose value is read inside invoke, so a change to any of them recomposes the
 * block. Each control writes back by launching a coroutine in the supplied scope that calls an
 * apply or change function. The transition level gates everything after the splash-screen switch,
 * the container-share switch then chooses between the container options and the default-effect
 * choice, and a shared-container preview closes the gated part.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Animation
import androidx.compose.material.icons.filled.DoubleArrow
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.RotateLeft
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Toll
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.MotionPhotosOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.parse.roundOffString
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.divider.PaddingHorizontalDivider
import com.taltato.schedule.ui.model.choice.SharedContainerFilledStrategy
import com.taltato.schedule.ui.model.choice.ZaldeVanEffect
import com.taltato.schedule.ui.model.choice.ZaldeVanTilt
import com.taltato.schedule.ui.nav.destination.CornerSettingsDestination
import com.zaldevan.common.manager.AnimationSpecManager
import com.talvevo.common.ui.component.slider.CustomSlider
import com.talvevo.common.ui.component.status.CustomSingleChoiceRow
import com.talvevo.common.ui.component.status.CustomSingleChoiceRowDefaultsColors
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.container.component.base.SharedContainer
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.model.anim.EffectLevel
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Transition and shared-container section of the appearance settings screen.
internal class SharedAppearanceSettingsContent10Lambda(
    private val transitionLevels: EnumEntries<EffectLevel>,
    private val scope: CoroutineScope,
    private val backgroundColor: Color,
    private val transitionState: State<Int>,
    private val containerSharedSpeedState: State<Float>,
    private val enableNavSplashScreenState: State<Boolean>,
    private val enableContainerShareState: State<Boolean>,
    private val currentContainerFilledModeIndexState: State<Int>,
    private val enableContainerTiltState: State<Int>,
    private val enableQuadraticCornerLerpState: State<Boolean>,
    private val useDoubleExtensionState: State<Boolean>,
    private val defaultTransitionEffectIndexState: State<Int>,
    private val isControlCenter: Boolean,
    private val navController: NavigationController

) : @Composable () -> Unit {
    /**
     * The State values are read here, during composition, which is what subscribes this block to
     * them; a value read once and held in a plain field would not trigger recomposition when it
     * changes.
     */
    @Composable
    override fun invoke() {
            // The headline slot receives a composable object built from transitionState rather
            // than a fixed text, so the title follows the current level.
            TransplantListItem(
                headlineContent = TransitionSliderTitle(transitionState = transitionState),
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.Animation,
                        contentDescription = "animation",
                    )
                },
                supportingContent = {
                    Text(
                        text = "调整导航和共享元素的整体强度，影响页面动画效果",
                    )
                }
            )
            // The slider works in level indices: the range runs from 0 to the last index of
            // transitionLevels, so four entries give 0f..3f, and stepSize 1f keeps the thumb on
            // whole levels. The callback is remembered against scope and transitionLevels so the
            // slider gets the same lambda across recompositions, and each change runs
            // onTransitionLevelChanged in its own coroutine launched in scope.
            CustomSlider(
                value = transitionState.value.toFloat(),
                valueRange = 0f..(transitionLevels.size - 1).toFloat(),
                onValueChange = remember(scope, transitionLevels) { { newValue ->
                    scope.launch { onTransitionLevelChanged(transitionLevels, newValue) }
                } },
                modifier = Modifier.padding(
                    bottom = APP_HORIZONTAL_DP
                ),
                stepSize = 1f,
            )
            PaddingHorizontalDivider()
            // The label is rebuilt only when the speed value changes: the rounded number with an x
            // suffix. The same string feeds both the headline below and the slider's valueDisplay,
            // so the two always show the same text.
            val speedString = remember(containerSharedSpeedState.value) {
                containerSharedSpeedState.value.roundOffString(1) + "x"
            }
            TransplantListItem(
                headlineContent = SpeedValueTitle(
                    speedString = speedString
                ),
                supportingContent = SpeedValueSubtitle(containerSharedSpeedState = containerSharedSpeedState),
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.Speed,
                        contentDescription = "speed"
                    )
                }
            )
            // Plays a looping sample animation driven by AnimationSpecManager.sharedTween, placed
            // between the speed label and its slider.
            LoopingRectangleCenteredTrail2(AnimationSpecManager.sharedTween)
            // Speed is edited directly as a float between 0.5 and 2.0 in 0.1 steps, so 1.0 sits a
            // third of the way along, since (1.0 - 0.5) / 1.5 = 1/3. The callback is remembered on
            // scope only and launches applyContainerSpeed for each change.
            CustomSlider(
                value = containerSharedSpeedState.value,
                onValueChange = remember(scope) { { newValue ->
                    scope.launch { applyContainerSpeed(newValue) }
                }},
                valueRange = (0.5f..2.0f),
                modifier = Modifier.padding(
                    bottom = APP_HORIZONTAL_DP
                ),
                stepSize = 0.1f,
                valueDisplay = speedString
            )
            PaddingHorizontalDivider()
            // The splash-screen sync switch sits before the level check below, so it is shown at
            // every transition level, including NONE.
            TransplantListItem(
                headlineContent = {
                    Text(text = "启动页同步")
                },
                supportingContent = {
                    Text(text = "同步导航栏和启动页的样式")
                },
                leadingContent = {
                    Icon(
                        imageVector = Icons.Outlined.Lightbulb,
                        contentDescription = "lightbulb",
                    )
                },
                trailingContent = NavSplashSwitch(
                    scope = scope,
                    state = enableNavSplashScreenState
                )
            )
            // The stored Int is compared with EffectLevel.NONE.levelNum, so at level NONE the
            // container-share switch, all of its options and the preview are left out of
            // composition entirely.
            if (transitionState.value != EffectLevel.NONE.levelNum) {
                PaddingHorizontalDivider()
                // Writes go through ContainerShareSwitch, and the state it changes decides which
                // of the two branches below is composed.
                TransplantListItem(
                    headlineContent = {
                        Text(
                            text = "容器共享效果",
                        )
                    },
                    supportingContent = {
                        Text(
                            text = "控制容器共享时的视觉效果和动画风格\n\n",
                        )
                    },
                    trailingContent = ContainerShareSwitch(
                        scope = scope,
                        state = enableContainerShareState
                    ),
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Default.Toll,
                            contentDescription = "toll",
                        )
                    }
                )
                PaddingHorizontalDivider()
                // With sharing on, the block offers fill mode, tilt, quadratic corner
                // interpolation and double-level sharing; with it off, it offers only the default
                // transition effect choice.
                if (enableContainerShareState.value) {
                    TransplantListItem(
                        headlineContent = {
                            Text(text = "容器填充模式")
                        },
                        supportingContent = {
                            Text(
                                text = "选择启用容器共享后容器的填充状态",
                            )
                        }
                    )
                    // activatedItemIndex is a position in SharedContainerFilledStrategy.values(),
                    // so the stored mode must line up with that enum's order. The row's selection
                    // is forwarded to applyContainerFilledMode in a launched coroutine, and the
                    // callback is remembered on scope so the row keeps the same lambda across
                    // recompositions.
                    CustomSingleChoiceRow(
                        dataList = SharedContainerFilledStrategy.values().toList(),
                        activatedItemIndex = currentContainerFilledModeIndexState.value,
                        modifier = Modifier.padding(
                            bottom = APP_HORIZONTAL_DP
                        ),
                        enabled = true,
                        onActivate =  remember(scope) { { newValue ->
                            scope.launch { applyContainerFilledMode(newValue) }
                        }},
                        shape = MaterialTheme.shapes.small,
                        colors = CustomSingleChoiceRowDefaultsColors()
                    )
                    PaddingHorizontalDivider()
                    // This header has no trailing control; the tilt choice itself lives in the
                    // single-choice row that follows.
                    TransplantListItem(
                        headlineContent = {
                            Text(text = "容器倾斜效果")
                        },
                        supportingContent = {
                            Text(
                                text = "选择容器共享结束后容器的倾斜效果\n\n",
                            )
                        },
                        leadingContent = {
                            Icon(
                                imageVector = Icons.Default.RotateLeft,
                                contentDescription = "rotate-left",
                            )
                        }
                    )
                    // The same index rule applies here: the stored tilt value is a position in
                    // ZaldeVanTilt.values().
                    CustomSingleChoiceRow(
                        dataList = ZaldeVanTilt.values().toList(),
                        activatedItemIndex = enableContainerTiltState.value,
                        modifier = Modifier.padding(
                            bottom = APP_HORIZONTAL_DP
                        ),
                        enabled = true,
                        onActivate =  remember(scope) { { newValue ->
                            scope.launch { applyContainerTilt(newValue) }
                        }},
                        shape = MaterialTheme.shapes.small,
                        colors = CustomSingleChoiceRowDefaultsColors()
                    )
                    PaddingHorizontalDivider()
                    // The corner-interpolation switch writes through QuadraticCornerLerpSwitch
                    // with enableQuadraticCornerLerpState as its current value.
                    TransplantListItem(
                        headlineContent = {
                            Text(text = "二次贝塞尔圆角插值")
                        },
                        supportingContent = {
                            Text(
                                text = "启用后，在转场过程中采用二次贝塞尔曲线进行圆角插值计算，共享元素的圆角边缘会更加平滑，过渡效果更自然、舒适；关闭则使用基础线性插值，计算更轻量，但可能带来略显生硬或线条感强的圆角变化。"
                            )
                        },
                        leadingContent = {
                            Icon(
                                imageVector = Icons.Default.RestartAlt,
                                contentDescription = "restart-alt",
                            )
                        },
                        trailingContent = QuadraticCornerLerpSwitch(
                            scope = scope,
                            state = enableQuadraticCornerLerpState
                        )
                    )
                    PaddingHorizontalDivider()
                    // The double-level sharing switch writes through DoubleExtensionSwitch with
                    // useDoubleExtensionState as its current value.
                    TransplantListItem(
                        headlineContent = {
                            Text(text = "双层级容器共享")
                        },
                        supportingContent = {
                            Text(
                                text = "双层级共享容器可以实现多组多级物体共享同一个容器\n\n例如少数派的引用带头像返回效果"
                            )
                        },
                        leadingContent = {
                            Icon(
                                imageVector = Icons.Default.DoubleArrow,
                                contentDescription = "double-arrow",
                            )
                        },
                        trailingContent = DoubleExtensionSwitch(
                            scope = scope,
                            state = useDoubleExtensionState
                        )
                    )
                    // The sample is composed whenever sharing is on, whatever
                    // useDoubleExtensionState holds.
                    ExtensionSample()
                } else {
                    // This header and its choice row are composed only when container sharing is
                    // off, replacing the whole set of container options above.
                    TransplantListItem(
                        headlineContent = {
                            Text(text = "默认过渡动画")
                        },
                        supportingContent = {
                            Text(
                                text = "选择无共享元素时默认的过渡动画",
                            )
                        },
                        leadingContent = {
                            Icon(
                                imageVector = Icons.Outlined.MotionPhotosOn,
                                contentDescription = "motion-photos-on",
                            )
                        }
                    )
                    // The stored index is a position in ZaldeVanEffect.values(), so reordering
                    // that enum changes which effect a saved value selects.
                    CustomSingleChoiceRow(
                        dataList = ZaldeVanEffect.values().toList(),
                        activatedItemIndex = defaultTransitionEffectIndexState.value,
                        modifier = Modifier.padding(
                            bottom = APP_HORIZONTAL_DP
                        ),
                        enabled = true,
                        onActivate =  remember(scope) { { newValue ->
                            scope.launch { applyTransitionEffect(newValue) }
                        }},
                        shape = MaterialTheme.shapes.small,
                        colors = CustomSingleChoiceRowDefaultsColors()
                    )
                }

                // The divider and preview follow both branches, so the preview appears whether
                // sharing is on or off, as long as the level is not NONE.
                PaddingHorizontalDivider()
                // The container is keyed by CornerSettingsDestination.key, and the medium shape
                // has its top corners set to zero, so the preview meets the divider with a square
                // top edge while the bottom keeps the medium rounding. ContainerPreview receives
                // navController and isControlCenter along with the background color it shares with
                // this container.
                SharedContainer(
                    container = CornerSettingsDestination.key,
                    shape = MaterialTheme.shapes.medium.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)),
                    color = backgroundColor,
                    content = ContainerPreview(
                        scope = scope,
                        isControlCenter = isControlCenter,
                        navController = navController,
                        backgroundColor = backgroundColor
                    )
                )
            }
    }
}
