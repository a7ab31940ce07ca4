/*
 * Hosts a stack-based page navigator in Compose, drawing the pages that should stay composed and
 * animating moves between them. rememberNavController builds a NavigationController over a stack
 * held in a NavigationViewModel, and ZaldeVanHost wraps NavHost in SharedContainerRoot and
 * FloatingRoot while exposing the controller through composition locals. NavHost picks which stack
 * entries stay composed, removes duplicates by id, and relaunches controller.animate() whenever
 * the transition or the registry flags change. NavHostContent then gives each entry background or
 * foreground effect modifiers, chosen by its role in the current transition and the animation
 * value.
 */
package com.talvevo.navigation.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zaldevan.common.modifier.touchEvent
import com.talvevo.common.logic.util.LogUtil
import com.talvevo.container.component.base.SharedContent
import com.talvevo.container.component.overlay.SharedContainerRoot
import com.talvevo.container.controller.SharedRegistry
import com.talvevo.container.util.LocalSharedRegistry
import com.talvevo.floating.component.FloatingRoot
import com.talvevo.navigation.anim.backgroundEffect
import com.talvevo.navigation.anim.foregroundEffect
import com.talvevo.navigation.anim.innerEffect
import com.talvevo.navigation.anim.effect.DefaultTransitionEffect
import com.talvevo.navigation.anim.effect.rememberDefaultPageEffects
import com.talvevo.navigation.controller.NavigationController
import com.talvevo.navigation.controller.NavigationViewModel
import com.talvevo.navigation.model.action.ActionType
import com.talvevo.navigation.model.anim.EffectLevel
import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.TransitionEntry
import com.talvevo.navigation.model.dest.Dependencies
import com.talvevo.navigation.model.dest.Destination
import com.talvevo.navigation.model.dest.StackEntry
import com.talvevo.navigation.util.LocalNavController
import com.talvevo.navigation.util.LocalNavControllerSafely
import com.talvevo.navigation.util.LocalNavDependencies

@Composable
fun rememberNavController(
    startDestination: Destination,
    effect: TransitionEffect = DefaultTransitionEffect(rememberDefaultPageEffects())
): NavigationController {
    // The scope belongs to the calling composition, so coroutines the controller starts in it are
    // cancelled when that composition leaves.
    val scope = rememberCoroutineScope()
    val model = viewModel(modelClass = NavigationViewModel::class, factory = NavigationViewModel.Factory())
    // Keyed only on the ViewModel, so the controller is rebuilt only when the ViewModel changes;
    // later changes to startDestination or effect are ignored, while the stack survives with the
    // ViewModel.
    val controller = remember(model) { NavigationController(scope, startDestination, model.stack, effect, null) }
    return controller
}

@Composable
fun ZaldeVanHost(
    navController: NavigationController,
    modifier: Modifier = Modifier,
    dependencies: Dependencies = Dependencies(),
    backHandler: @Composable () -> Unit = {}
) {
    // SharedContainerRoot is the outermost wrapper so that LocalSharedRegistry.current, read just
    // inside it, returns the registry this root provides.
    SharedContainerRoot {
        val registry = LocalSharedRegistry.current
        CompositionLocalProvider(
            LocalNavControllerSafely provides navController,
            LocalNavController provides navController
        ) {
            FloatingRoot(
                registry = registry,
                content = {
                    NavHost(navController, registry, modifier, dependencies, backHandler)
                }
            )
        }
    }
}

@Composable
internal fun NavHost(
    controller: NavigationController,
    registry: SharedRegistry,
    modifier: Modifier = Modifier,
    dependencies: Dependencies = Dependencies(),
    backHandler: @Composable () -> Unit = {}
) {
    val enableKeepAlive = controller.enableKeepAlive
    // Without keep-alive, pages leave composition and come back later, so their saveable state is
    // kept per entry id and restored when they are composed again.
    val stateHolder = if (!enableKeepAlive) rememberSaveableStateHolder() else null
    // Hands the registry to the controller once it is known, and again whenever a different
    // registry instance arrives.
    LaunchedEffect(registry) { controller.sharedRegistry = registry }
    CompositionLocalProvider(
        LocalNavControllerSafely provides controller,
        LocalNavController provides controller,
        LocalNavDependencies provides dependencies
    ) {
        backHandler()
        val transitionEntry = controller.transitionEntry
        val animation = controller.transitionProgress
        // Restarts the animation whenever the transition changes or the registry's running or
        // waiting-frame flags flip, cancelling the previous animate() run.
        LaunchedEffect(
            key1 = transitionEntry,
            registry.isRunning,
            registry.isWaitingFrame
        ) { controller.animate() }
        // With keep-alive the whole stack stays composed, and the transition pair is appended so
        // an entry already removed from the stack can still draw while it animates out.
        val navGraph = if (enableKeepAlive) {
            when (transitionEntry?.type) {
                // After distincted, entries already in the stack keep their place. For example, if
                // the stack is [A,B] while C is popped, [A,B,B,C] becomes [A,B,C], so C draws on
                // top.
                ActionType.PUSH -> controller.stack + listOf(transitionEntry.from, transitionEntry.to)
                ActionType.POP -> controller.stack + listOf(transitionEntry.to, transitionEntry.from)
                else -> controller.stack
            }
        } else {
            // Entries directly below a page that asks to keep its previous page alive stay composed
            controller.stack.filter {
                it.keepPreviousAlive
            }.mapNotNull {
                // indexOf finds the first occurrence, and for the bottom entry getOrNull(-1) gives
                // null, which mapNotNull drops.
                controller.stack.getOrNull(controller.stack.indexOf(it) - 1)
            }.let {
                when(transitionEntry?.type) {
                    // Kept entries not already in the pair are inserted at index 0, so they draw
                    // beneath it, and their order among themselves is reversed: keeping [X,Y]
                    // gives [Y,X,from,to].
                    ActionType.PUSH -> mutableListOf(transitionEntry.from, transitionEntry.to).apply { it.filter { entry -> !this.contains(entry) }.forEach { entry -> this.add(0, entry) } }
                    ActionType.POP -> mutableListOf(transitionEntry.to, transitionEntry.from).apply { it.filter { entry -> !this.contains(entry) }.forEach { entry -> this.add(0, entry) } }
                    else -> controller.stack.last().let { last -> mutableListOf(last).apply { it.filter { entry -> entry != last }.forEach { entry -> this.add(0, entry) } } }
                }
            }
        }
        val navEntries = navGraph.distincted()
        val transitionLevel = controller.transitionLevel
        val enableBlur = controller.enableBlur
        val enableShader = controller.enableShader
        Box(modifier = modifier.fillMaxSize()) {
            navEntries.forEach { navEntry ->
                key(navEntry.id) {
                    // SaveableStateProvider returns Unit, never null, so the elvis branch runs
                    // only when no state holder exists.
                    stateHolder?.SaveableStateProvider(key = navEntry.id) {
                        NavHostContent(
                            transitionEntry = transitionEntry,
                            animatable = animation,
                            controller = controller,
                            level = transitionLevel,
                            enableShader = enableShader,
                            enableBlur = enableBlur,
                            registry = registry,
                            stackEntry = navEntry,
                        )
                    } ?: NavHostContent(
                        transitionEntry = transitionEntry,
                        animatable = animation,
                        controller = controller,
                        level = transitionLevel,
                        enableShader = enableShader,
                        enableBlur = enableBlur,
                        registry = registry,
                        stackEntry = navEntry,
                    )
                }
            }
        }
    }
}

/**
 * associateBy keeps the slot where an id first appeared but stores the last entry seen for it, so
 * duplicates collapse without reordering earlier entries.
 */
internal fun List<StackEntry>.distincted() = this.associateBy { it.id }.values.toList()

@Composable
private fun NavHostContent(
    transitionEntry: TransitionEntry?,
    animatable: Animatable<Float, AnimationVector1D>,
    controller: NavigationController,
    level: EffectLevel,
    enableShader: Boolean,
    enableBlur: Boolean,
    registry: SharedRegistry,
    stackEntry: StackEntry
) {
    // True for the entry being left and, on the next line, for the entry being moved to, each
    // judged by equality with the transition's ends.
    val transitionVisible = transitionEntry?.from == stackEntry
    val transitionInvisible = transitionEntry?.to == stackEntry
    val animValue = animatable.value
    val effect = transitionEntry?.effect ?: controller.defaultTransitionEffect
    val pageEffect = effect.pageEffect
    // Recomputed on every animation frame because animValue is a key, and also when the effect
    // level changes.
    val background = remember(animValue, level) {
        pageEffect.background(animValue, level)
    }
    val foreground = remember(animValue, level) {
        pageEffect.foreground(animValue, level)
    }
    // Idle pages get true; during PUSH every page gets false; during POP only the destination page
    // gets true.
    val disableSlot1 = when(transitionEntry?.type) {
        null -> true
        ActionType.PUSH -> false
        ActionType.POP -> transitionInvisible
    }
    // True unless a POP is running.
    val disableSlot2 = when(transitionEntry?.type) {
        null -> true
        ActionType.PUSH -> true
        ActionType.POP -> false
    }
    val mirrorBackground = enableShader && pageEffect.backgroundEffect.enableMirror
    val mirrorForeground = enableShader && pageEffect.foregroundEffect.enableMirror
    val backgroundColor = pageEffect.backgroundEffect.backgroundColor
    // Runs once each time an entry enters composition, marking the controller as transiting and
    // logging the stack; disposal only logs.
    DisposableEffect(Unit) {
        controller.setTransiting()
        LogUtil.debug("viewCreate: $stackEntry; stack=" + controller.stack.joinToString(","))
        onDispose {
            LogUtil.debug("viewDestroy: $stackEntry; stack=" + controller.stack.joinToString(","))
        }
    }
    // During PUSH the page being left gets the background effect and the arriving page gets the
    // foreground effect, and POP swaps them; the foreground effect is skipped while the shared
    // registry is running.
    val modifier = Modifier.fillMaxSize().let { base ->
        transitionEntry?.let {
            when (transitionEntry.type) {
                ActionType.PUSH -> if (transitionVisible) {
                    base.backgroundEffect(mirrorBackground, enableBlur, backgroundColor, background)
                } else if (transitionInvisible && !registry.isRunning) {
                    base.foregroundEffect(enableBlur, mirrorForeground, foreground)
                } else base
                ActionType.POP -> if (transitionInvisible) {
                    base.backgroundEffect(mirrorBackground, enableBlur, backgroundColor, background)
                } else if (transitionVisible && !registry.isRunning) {
                    base.foregroundEffect(enableBlur, mirrorForeground, foreground)
                } else base
            }
        } ?: if (controller.stack.last() != stackEntry) {
            base.backgroundEffect(mirrorBackground, enableBlur, backgroundColor, background)
        } else base
    }.touchEvent(disableSlot1, disableSlot2)
    Box(modifier = modifier) {
        // The inner modifier repeats the outer choice with innerEffect, keyed by the destination
        // key so shared elements are matched across pages.
        SharedContent(
            key = stackEntry.destination.key,
            modifier = transitionEntry?.let {
                when (transitionEntry.type) {
                    ActionType.PUSH -> {
                        if (transitionVisible) Modifier.innerEffect(mirrorBackground, enableBlur, background) else if (transitionInvisible && !registry.isRunning) Modifier.innerEffect(enableBlur, mirrorForeground, foreground) else Modifier
                    }
                    ActionType.POP -> {
                        if (transitionInvisible) Modifier.innerEffect(mirrorBackground, enableBlur, background) else if (transitionVisible && !registry.isRunning) Modifier.innerEffect(enableBlur, mirrorForeground, foreground) else Modifier
                    }
                }
            } ?: if (controller.stack.last() != stackEntry) {
                Modifier.innerEffect(mirrorBackground, enableBlur, background)
            } else Modifier
        ) {
            // A non-null enforcePlaceHolder on the destination overrides the controller's splash
            // setting, and a placeholder must also exist.
            val usePlaceHolder = (stackEntry.destination.enforcePlaceHolder ?: controller.enableSplashScreen)
                    && stackEntry.destination.placeHolder != null
            // True for the page being left during a POP while the controller still reports a
            // transition, or for the arriving page during any PUSH.
            val isAnimating = (transitionEntry?.type == ActionType.POP && transitionVisible && controller.isTransitioning)
                    || (transitionEntry?.type == ActionType.PUSH && transitionInvisible)
            // During predictive gestures the real content is always shown; the non-null check in
            // usePlaceHolder is what the !! below relies on.
            if (usePlaceHolder && isAnimating && !controller.inPredictive) {
                stackEntry.destination.placeHolder!!()
            } else {
                stackEntry.destination.Content()
            }
        }
    }
}
