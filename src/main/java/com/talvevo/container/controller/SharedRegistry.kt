/*
 * Keeps one SharedContainerState per key and drives each state's progress between the container
 * (0) and the content (1). push snaps to 0, waits for the content's rect and layer, then animates
 * to 1. pop animates back to 0 and then drops the content's rect and layer. The predictive-back
 * methods set the progress straight from a gesture, then either finish with the pop spec or return
 * with the push spec.
 */
package com.talvevo.container.controller

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.Spring
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.talvevo.container.anim.LinearRectInterpolator
import com.talvevo.container.model.ContainerFilledStrategy
import com.talvevo.container.model.SharedContainerState
import com.talvevo.container.model.TiltEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 共享容器注册表：sharedContainer 以 key 注册，push(key) 从容器过渡到内容，pop(key) 反向。
 * 过渡由 SharedContainerOverlay 按各状态的 animation 绘制
 */
class SharedRegistry(
    private val scope: CoroutineScope,
    private val states: SnapshotStateMap<String, SharedContainerState>,
) {
    /**
     * When this is off, push and pop skip animating, and pop then calls onEnd at once.
     */
    private val enabledState = mutableStateOf(true)
    val enabled: Boolean get() = enabledState.value
    fun setEnabled(value: Boolean) { enabledState.value = value }

    private val extensionDoubleState = mutableStateOf(false)
    val extensionDouble: Boolean get() = extensionDoubleState.value
    fun setExtensionDouble(value: Boolean) { extensionDoubleState.value = value }

    private val enforceQuadraticCornerLerpState = mutableStateOf(false)
    val enforceQuadraticCornerLerp: Boolean get() = enforceQuadraticCornerLerpState.value
    fun setEnforceQuadraticCornerLerp(value: Boolean) { enforceQuadraticCornerLerpState.value = value }

    /**
     * When set, ContainerFilledStrategy.getFinalStrategy uses this in place of each state's own
     * strategy.
     */
    private val enforceContainerFilledStrategyState = mutableStateOf<ContainerFilledStrategy?>(null)
    val enforceContainerFilledStrategy: ContainerFilledStrategy? get() = enforceContainerFilledStrategyState.value
    fun setEnforceContainerFilledStrategy(value: ContainerFilledStrategy?) { enforceContainerFilledStrategyState.value = value }

    var enableShader: Boolean by mutableStateOf(false)
    var screenRect: Rect? by mutableStateOf(null)
    var rectInterpolator: (Float, Rect, Rect) -> Rect = LinearRectInterpolator
    var pushAnimation: FiniteAnimationSpec<Float> = spring(dampingRatio = 0.85f, stiffness = Spring.StiffnessMediumLow)
    var popAnimation: FiniteAnimationSpec<Float> = spring(dampingRatio = 0.9f, stiffness = Spring.StiffnessMediumLow)
    var speedUpRadio: Float = 2f
    var speedUpRadioAlpha: Float = 2f
    var speedUpRadioCorner: Float = 1.5f
    var speedUpRadioTilt: Float = 1f
    var quadraticCornerLerpFactor: Float = 0.4f
    var tiltMaxValue: Float by mutableStateOf(0f)
    var tiltEffect: TiltEffect by mutableStateOf(TiltEffect.NONE)

    /** 正在转场的状态（等待内容第一帧的还没有内容矩形，不画） */
    val runningStates: List<SharedContainerState> get() = states.values.filter { it.isTransiting && !it.isWaitingFrame }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isRunning() function below,
     * which returns the same value.
     */
    @get:JvmName("isRunningState")
    val isRunning: Boolean get() = states.values.any { it.isTransiting }

    fun isRunning(): Boolean = isRunning

    val isWaitingFrame: Boolean get() = states.values.any { it.isWaitingFrame }

    /**
     * Returns the existing state for a repeated key, so registering twice keeps the same rects,
     * layers and animation.
     */
    fun register(key: String): SharedContainerState = states.getOrPut(key) { SharedContainerState(key) }

    fun get(key: String): SharedContainerState? = states[key]

    fun clearStates() = states.clear()

    /**
     * 容器 -> 内容；等内容第一次录制好（最多一秒）再开始
     */
    suspend fun push(key: String) {
        val state = states[key] ?: return
        if (!enabled || state.containerRect == null) return
        // Marking the state as transiting while it waits already makes isRunning true, while
        // runningStates leaves it out until the content is ready.
        state.isWaitingFrame = true
        state.isTransiting = true
        state.animation.snapTo(0f)
        // On timeout withTimeoutOrNull returns null instead of throwing, so the code falls through
        // to the contentRect check below.
        withTimeoutOrNull(1000) {
            snapshotFlow { state.contentRect != null && state.contentLayer != null }.first { it }
        }
        state.isWaitingFrame = false
        // If the content was not measured within the second, the transition is dropped and the
        // progress stays at 0.
        if (state.contentRect == null) {
            state.isTransiting = false
            return
        }
        state.animation.animateTo(1f, pushAnimation)
        state.isTransiting = false
    }

    /**
     * 内容 -> 容器，结束后调用 onEnd
     */
    fun pop(key: String, onEnd: () -> Unit) {
        val state = states[key]
        // A missing state, a disabled registry or a missing rect on either side leaves nothing to
        // animate, so onEnd runs straight away and synchronously.
        if (state == null || !enabled || state.containerRect == null || state.contentRect == null) {
            onEnd()
            return
        }
        scope.launch {
            state.isTransiting = true
            state.animation.snapTo(1f)
            state.animation.animateTo(0f, popAnimation)
            state.isTransiting = false
            // Clearing the content rect and layer after the animation means the next push waits
            // again for fresh content.
            state.contentRect = null
            state.contentLayer = null
            onEnd()
        }
    }

    /**
     * 预测返回跟手：value 为内容进度（1 为内容原位），offset 为内容随手指的位移
     */
    suspend fun updatePredictiveBack(value: Float, offset: Offset, state: SharedContainerState) {
        // Each gesture update snaps without animating; 1 shows the content in place, and lower
        // values move it toward the container.
        state.isTransiting = true
        state.contentOffset = offset
        state.animation.snapTo(value)
    }

    suspend fun confirmPredictiveBack(state: SharedContainerState, awaitTransition: suspend () -> Unit) {
        state.isTransiting = true
        state.animation.animateTo(0f, popAnimation)
        // The caller's transition is awaited before offset and content are reset, so they stay in
        // place until it ends.
        awaitTransition()
        state.isTransiting = false
        state.contentOffset = Offset.Zero
        state.contentRect = null
        state.contentLayer = null
    }

    suspend fun cancelPredictiveBack(state: SharedContainerState, awaitTransition: suspend () -> Unit) {
        state.animation.animateTo(1f, pushAnimation)
        awaitTransition()
        state.isTransiting = false
        state.contentOffset = Offset.Zero
    }
}
