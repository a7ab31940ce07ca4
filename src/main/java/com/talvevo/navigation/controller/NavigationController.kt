/*
 * Keeps the page stack as a snapshot list and turns each stack change into one TransitionEntry.
 * push and pop change entries first, then start() records the effect, sets the progress start
 * point and marks the transition running. The host then calls animate(), which drives
 * transitionProgress toward 1 for a push or toward 0 for a pop, and finish() clears the state.
 * Predictive back uses the same fields: updatePredictiveBack builds a pop entry without changing
 * the stack, and confirm or cancel ends it. entryEffects remembers the effect each entry was
 * pushed with, so popping it plays the same effect in reverse.
 */
package com.talvevo.navigation.controller

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.lerp
import com.talvevo.container.controller.SharedRegistry
import com.talvevo.navigation.model.action.ActionType
import com.talvevo.navigation.model.action.LaunchMode
import com.talvevo.navigation.model.anim.EffectLevel
import com.talvevo.navigation.model.anim.TransitionEffect
import com.talvevo.navigation.model.anim.TransitionEntry
import com.talvevo.navigation.model.dest.Destination
import com.talvevo.navigation.model.dest.StackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 页面栈控制器：push / pop 改变栈并给出一个转场（transitionEntry），NavHost 调用 animate() 播放
 * transitionProgress（push 0->1，pop 1->0），结束后清除转场
 */
class NavigationController(
    private val scope: CoroutineScope,
    startDestination: Destination,
    private val entries: SnapshotStateList<StackEntry>,
    effect: TransitionEffect,
    sharedRegistry: SharedRegistry?,
) {
    /**
     * The stack starts with the start destination only when the given list is empty. This keeps
     * entries.last() valid from the first call.
     */
    init {
        if (entries.isEmpty()) entries.add(StackEntry(startDestination))
    }

    /**
     * Returns the same list typed as read-only, so callers see every change.
     */
    val stack: List<StackEntry> get() = entries

    val currentDestination: Destination get() = entries.last().destination

    var sharedRegistry: SharedRegistry? = sharedRegistry

    var defaultTransitionEffect: TransitionEffect by mutableStateOf(effect)
    var transitionLevel: EffectLevel by mutableStateOf(EffectLevel.HIGH)
    var enableBlur: Boolean by mutableStateOf(true)
    var enableShader: Boolean by mutableStateOf(false)
    var enableKeepAlive: Boolean by mutableStateOf(false)
    var enableSplashScreen: Boolean by mutableStateOf(false)

    /**
     * Non-null from start() or the first predictive update until finish(); it is set only inside
     * this class.
     */
    var transitionEntry: TransitionEntry? by mutableStateOf(null)
        private set

    /**
     * The default of 1 is the settled value, where the top page is fully shown.
     */
    val transitionProgress: Animatable<Float, AnimationVector1D> = Animatable(1f)

    /**
     * The JvmName keeps the generated getter from clashing on the JVM with the isTransitioning()
     * function below.
     */
    @get:JvmName("isTransitioningState")
    var isTransitioning: Boolean by mutableStateOf(false)
        private set

    fun isTransitioning(): Boolean = isTransitioning

    var inPredictive: Boolean by mutableStateOf(false)
        private set

    /** 各栈项入栈时所用的转场，弹出时沿用 */
    private val entryEffects = mutableMapOf<String, TransitionEffect>()

    /**
     * At least two entries are needed, so the last page can never be popped.
     */
    fun canPop(): Boolean = entries.size > 1

    fun push(
        destination: Destination,
        launchMode: LaunchMode = LaunchMode.Push(),
        transitionEffectBuilder: TransitionEffect? = null,
    ) {
        // An effect passed by the caller overrides the default for this one navigation.
        val effect = transitionEffectBuilder ?: defaultTransitionEffect
        val from = entries.last()
        when (launchMode) {
            is LaunchMode.Push -> {
                // With reuse set, pushing the page that is already on top does nothing and starts
                // no transition.
                if (launchMode.reuse && from.destination.key == destination.key) return
                val to = StackEntry(destination, launchMode.keepPreviousAlive ?: false)
                entries.add(to)
                start(ActionType.PUSH, from, to, effect)
            }

            is LaunchMode.Replace -> {
                if (launchMode.reuse && from.destination.key == destination.key) return
                val to = StackEntry(destination)
                // Replace swaps the top entry and keeps the stack size, but it still animates as a
                // push.
                entries.removeAt(entries.lastIndex)
                entries.add(to)
                start(ActionType.PUSH, from, to, effect)
            }

            is LaunchMode.PopToExisting -> {
                // The search runs from the top of the stack, so the most recent entry with the key
                // is chosen.
                val index = entries.indexOfLast { it.destination.key == destination.key }
                // If the key is not in the stack, the call falls back to a normal push.
                if (index < 0) return push(destination, LaunchMode.Push(), transitionEffectBuilder)
                if (index == entries.lastIndex) return
                // Reusing the old entry keeps its id, and so its recorded effect and identity;
                // otherwise a fresh entry takes its place.
                val to = if (launchMode.reuse) entries[index] else StackEntry(destination)
                // Removes the match and everything above it. For example, [A,B,C,D] with target B
                // at index 1 leaves [A], and then B is added back.
                while (entries.size > index) entries.removeAt(entries.lastIndex)
                entries.add(to)
                // A pop plays the effect the leaving page was pushed with, if one is recorded.
                start(ActionType.POP, from, to, entryEffects[from.id] ?: effect)
            }

            is LaunchMode.Clear -> {
                val existing = entries.lastOrNull { it.destination.key == destination.key }
                // When the target is already the only page, there is nothing to clear.
                if (existing === from && entries.size == 1) return
                val to = if (launchMode.reuse && existing != null) existing else StackEntry(destination)
                entries.clear()
                entries.add(to)
                start(ActionType.POP, from, to, entryEffects[from.id] ?: effect)
            }
        }
    }

    /**
     * 弹出栈顶；栈中只剩一页时不弹出并返回 false
     */
    fun pop(): Boolean {
        if (!canPop()) return false
        val from = entries.removeAt(entries.lastIndex)
        // from has already been removed, so entries.last() is the page being revealed.
        start(ActionType.POP, from, entries.last(), entryEffects[from.id] ?: defaultTransitionEffect)
        return true
    }

    private fun start(type: ActionType, from: StackEntry, to: StackEntry, effect: TransitionEffect) {
        // Only pushes record an effect, and it is keyed by the new entry's id.
        if (type == ActionType.PUSH) entryEffects[to.id] = effect
        // Prunes effects of entries that left the stack. Callers look up the effect before
        // start(), so the leaving page's effect is still passed in.
        entryEffects.keys.retainAll(entries.map { it.id }.toSet())
        // 先把进度置于起点，新页面第一次绘制时就处于转场起点
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED begins the snap at once in the caller, before transitionEntry is
            // published below.
            transitionProgress.snapTo(if (type == ActionType.PUSH) 0f else 1f)
        }
        transitionEntry = TransitionEntry(type, from, to, effect)
        isTransitioning = true
        // The shared container key is the arriving page for a push and the leaving page for a pop.
        val key = if (type == ActionType.PUSH) to.destination.key else from.destination.key
        // The registry runs only if sharing is enabled and the registry has an entry for that key.
        sharedRegistry?.takeIf { canShared() && it.get(key) != null }?.let { registry ->
            scope.launch {
                if (type == ActionType.PUSH) registry.push(key) else registry.pop(key) {}
            }
        }
    }

    /**
     * 页面进入组合时调用：与当前转场同步转场标记
     */
    fun setTransiting() {
        // Realigns the flag with whether a transition entry exists.
        isTransitioning = transitionEntry != null
    }

    /**
     * 播放当前转场；可被重新启动，从当前进度继续。共享容器动画运行时沿用其动画规格
     */
    suspend fun animate() {
        // Returns at once when there is nothing to play or while a gesture drives the progress.
        val entry = transitionEntry ?: return
        if (inPredictive) return
        val registry = sharedRegistry
        val push = entry.type == ActionType.PUSH
        // While the shared container animation runs, its specs are used so the page and the
        // container move together.
        val spec = if (registry != null && registry.isRunning) {
            if (push) registry.pushAnimation else registry.popAnimation
        } else {
            if (push) entry.effect.pushAnimation else entry.effect.popAnimation
        }
        // Animates from the current value, so a restarted call continues from where the last one
        // stopped.
        transitionProgress.animateTo(if (push) 1f else 0f, spec)
        // The identity check stops an older animation from clearing a newer transition that began
        // meanwhile.
        if (transitionEntry === entry) finish()
    }

    private fun finish() {
        transitionEntry = null
        isTransitioning = false
        inPredictive = false
    }

    /**
     * 等待当前转场结束
     */
    suspend fun awaitTransition() {
        // Suspends until the filtered flow of the isTransitioning state gives its first value.
        TransitionFilterFlow(snapshotFlow { isTransitioning }).first()
    }

    /**
     * Null registry or disabled sharing both give false.
     */
    fun canShared(): Boolean = sharedRegistry?.enabled == true

    /**
     * 手势进度 0..1 映射为离开页的进度 1..predictiveMinValue
     */
    fun getPredictiveMaxValue(stepProgress: Float): Float {
        // The effect is taken from the running transition first, then from the effect the top page
        // was pushed with, then from the default.
        val effect = transitionEntry?.effect ?: entries.lastOrNull()?.let { entryEffects[it.id] } ?: defaultTransitionEffect
        // With a minimum of 0.875, gesture progress 0.5 gives 0.9375. Input outside 0..1 is
        // clamped first.
        return lerp(1f, effect.predictiveMinValue, stepProgress.coerceIn(0f, 1f))
    }

    /**
     * 预测返回跟手：首次调用时建立 pop 转场（栈暂不改变）
     */
    suspend fun updatePredictiveBack(value: Float) {
        // The first gesture event builds the pop entry; later events only move the progress.
        if (!inPredictive) {
            // A pop is impossible, or another transition is running, so the gesture is ignored.
            if (!canPop() || transitionEntry != null) return
            val from = entries.last()
            inPredictive = true
            transitionProgress.snapTo(1f)
            // The leaving page stays in entries so both pages stay composed while the gesture
            // runs. canPop() keeps lastIndex - 1 valid.
            transitionEntry = TransitionEntry(ActionType.POP, from, entries[entries.lastIndex - 1], entryEffects[from.id] ?: defaultTransitionEffect)
            isTransitioning = true
        }
        // 转场不允许预测返回时页面停在原处，确认后再播放返回动画
        transitionProgress.snapTo(if (transitionEntry?.effect?.pageEffect?.enablePredictiveBack != false) value else 1f)
    }

    /**
     * 确认预测返回：弹出栈顶并播放剩余的 pop 动画
     */
    suspend fun confirmPredictiveBack() {
        val entry = transitionEntry
        if (!inPredictive || entry == null) return
        // The stack changes only on confirmation, by removing the exact leaving entry.
        entries.remove(entry.from)
        // Animates from the gesture's current value down to 0 with the effect's pop spec.
        transitionProgress.animateTo(0f, entry.effect.popAnimation)
        if (transitionEntry === entry) finish()
    }

    /**
     * 取消预测返回：回到原页面，栈不变
     */
    suspend fun cancelPredictiveBack() {
        val entry = transitionEntry
        if (!inPredictive || entry == null) return
        // Cancelling returns the progress to 1 with the pop spec and leaves the stack unchanged.
        transitionProgress.animateTo(1f, entry.effect.popAnimation)
        if (transitionEntry === entry) finish()
    }

    companion object {
        /**
         * Shared easing used by the built-in transition effects.
         */
        val DEFAULT_EASING: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
    }
}

/**
 * 共享容器跟随拖动时的阻尼
 */
internal fun Offset.dampOffset(): Offset = Offset(x * 0.15f, y * 0.15f)
