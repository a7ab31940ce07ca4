/*
 * Keeps the stack of floating windows and the overlay flag. push adds an entry and starts the
 * shared-container push for the window key. pop sets the top open entry's transition target to
 * false and removes the entry once its exit has finished. Windows register their
 * MutableTransitionState by entry id, which is how current, pop and isRunning tell which entries
 * are still closing.
 */
package com.talvevo.floating.controller

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvevo.container.controller.SharedRegistry
import com.talvevo.floating.model.Window
import com.talvevo.floating.model.WindowEntry
import com.talvevo.floating.model.anim.BackgroundEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 浮窗栈：push 打开浮窗，pop 关闭最上层浮窗（退出动画结束后才移出栈）
 */
class FloatingController(
    private val coroutineScope: CoroutineScope,
    val stack: SnapshotStateList<WindowEntry>,
    private val inOverlayState: MutableState<Boolean>,
    effect: BackgroundEffect,
) {
    val inOverlay: Boolean get() = inOverlayState.value

    var backgroundEffect: BackgroundEffect by mutableStateOf(effect)
    var enableShader: Boolean by mutableStateOf(false)
    var enableBlur: Boolean by mutableStateOf(true)

    private var sharedRegistry: SharedRegistry? = null
    private val visibleStates = mutableStateMapOf<String, MutableTransitionState<Boolean>>()

    /** 浮窗正在进入或退出，或共享容器正在转场 */
    val isRunning: Boolean
        get() = visibleStates.values.any { !it.isIdle } || sharedRegistry?.isRunning == true

    fun setSharedRegistry(registry: SharedRegistry?) {
        sharedRegistry = registry
    }

    fun registerVisibleState(id: String, state: MutableTransitionState<Boolean>) {
        visibleStates[id] = state
    }

    fun unregisterVisibleState(id: String) {
        visibleStates.remove(id)
    }

    /**
     * Entries already closing have targetState false and are skipped, while entries with no
     * registered state count as open.
     */
    fun current(): WindowEntry? = stack.lastOrNull { visibleStates[it.id]?.targetState != false }

    fun push(window: Window) {
        stack.add(WindowEntry(UUID.randomUUID().toString(), window))
        inOverlayState.value = true
        // Only keys the registry already knows start a shared transition.
        sharedRegistry?.takeIf { it.enabled && it.get(window.key) != null }?.let { registry ->
            coroutineScope.launch { registry.push(window.key) }
        }
    }

    /**
     * 关闭最上层（尚未在关闭中的）浮窗；没有浮窗时返回 false
     */
    fun pop(): Boolean {
        val entry = current() ?: return false
        // Counts the open entries left after this one, so the overlay flag turns off as the last
        // window starts closing, not when it is removed.
        val remaining = stack.count { visibleStates[it.id]?.targetState != false } - 1
        inOverlayState.value = remaining > 0
        val state = visibleStates[entry.id]
        val registry = sharedRegistry?.takeIf { it.enabled && it.get(entry.window.key) != null }
        registry?.pop(entry.window.key) {}
        // With no registered transition nothing will animate the exit, so the entry is removed at
        // once.
        if (state == null) {
            stack.remove(entry)
            return true
        }
        state.targetState = false
        coroutineScope.launch {
            // Waits until the exit has settled at not visible before removing the entry, so the
            // window stays in the stack for its exit animation.
            snapshotFlow { state.isIdle && !state.currentState }.first { it }
            stack.remove(entry)
        }
        return true
    }
}
