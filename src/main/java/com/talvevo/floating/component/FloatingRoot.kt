/*
 * Builds the root of a floating overlay layer in Compose. rememberFloatingController makes a
 * FloatingController from a view model's stack and overlay flag plus a background effect.
 * FloatingRoot provides that controller through two composition locals and can hand it a shared
 * registry. It then draws the content under an animated background effect, with FloatingOverlay
 * stacked on top.
 */
package com.talvevo.floating.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvevo.container.controller.SharedRegistry
import com.talvevo.container.util.localSharedRegistrySafely
import com.talvevo.floating.anim.backgroundEffect
import com.talvevo.floating.anim.defaultBackgroundEffect
import com.talvevo.floating.controller.FloatingController
import com.talvevo.floating.controller.FloatingViewModel
import com.talvevo.floating.model.anim.BackgroundEffect
import com.talvevo.floating.util.localFloatingController
import com.talvevo.floating.util.localFloatingControllerSafely

@Composable
fun rememberFloatingController(
    effect: BackgroundEffect = defaultBackgroundEffect,
): FloatingController {
    val coroutineScope = rememberCoroutineScope()
    val factory = FloatingViewModel.Factory()
    val vm = viewModel<FloatingViewModel>(factory = factory)
    // Keyed only on the view model, so a new effect or coroutine scope alone does not rebuild the
    // controller; the factory matters only when no stored instance exists yet.
    return remember(vm) {
        FloatingController(
            coroutineScope = coroutineScope,
            vm.stack,
            vm.inOverlay,
            effect,
        )
    }
}

/**
 * 浮层根容器（root）。
 *
 * 提供浮层控制器，并将共享元素注册表交给控制器。
 */
@Composable
fun FloatingRoot(
    controller: FloatingController = rememberFloatingController(),
    registry: SharedRegistry? = null,
    backHandler: @Composable () -> Unit = {},
    systemUiController: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Reruns whenever a different registry is passed, including null, so the controller's registry
    // always follows this parameter.
    LaunchedEffect(registry) {
        controller.setSharedRegistry(registry)
    }

    FloatingRoot(
        controller = controller,
        backHandler = backHandler,
        systemUiController = systemUiController,
        content = content,
    )
}

/**
 * @param controller 浮层控制器
 * @param backHandler 返回处理
 * @param systemUiController 系统 UI 配置
 * @param content 界面内容
 */
@Composable
fun FloatingRoot(
    controller: FloatingController = rememberFloatingController(),
    backHandler: @Composable () -> Unit = {},
    systemUiController: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    val inOverlay = controller.inOverlay
    // Both locals carry the same controller, so code reading either one sees this instance.
    CompositionLocalProvider(
        localFloatingControllerSafely provides controller,
        localFloatingController provides controller,
    ) {
        systemUiController()
        val sharedRegistry = localSharedRegistrySafely.current
        // 共享元素动画运行时沿用其动画规格，否则使用背景效果自带的规格
        val animArgs = if (sharedRegistry != null && sharedRegistry.isRunning) {
            // While a shared element transition runs, the background uses its pop spec in overlay
            // and its push spec otherwise, so both animations move together.
            if (inOverlay) sharedRegistry.popAnimation else sharedRegistry.pushAnimation
        } else {
            controller.backgroundEffect.animationSpec
        }
        // The target is 0 in overlay and 1 otherwise; a value of 0.5 midway gives lerp an effect
        // halfway between the two ends.
        val fraction = animateFloatAsState(
            if (inOverlay) 0f else 1f,
            animationSpec = animArgs
        )
        val backgroundEffect = controller.backgroundEffect.pageEffect.lerp(
            progress = fraction.value,
        )

        // Composed inside the provider, so the back handler can read the controller.
        backHandler()

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Only this inner box gets the effect, so FloatingOverlay, a later sibling drawn above
            // it, stays unblurred.
            Box(
                modifier = Modifier.backgroundEffect(
                    enableShader = controller.enableShader,
                    enableBlur = controller.enableBlur,
                    backgroundEffect = backgroundEffect,
                )
            ) {
                content()
            }
            FloatingOverlay()
        }

    }
}
