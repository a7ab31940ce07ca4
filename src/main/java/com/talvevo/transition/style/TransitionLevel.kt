package com.talvevo.transition.style

/**
 * How much of the transition background is drawn, from NONE_ALL (no shared bounds, no scaling, no
 * background) up to HIGH.
 */
enum class TransitionLevel(val code: Int) {
    NONE_ALL(0), NONE(1), LOW(2), MEDIUM(3), HIGH(4)
}

/**
 * The transition background setting: [level] decides which parts TransitionScaffold draws.
 */
data class TransitionBackgroundStyle(val level: TransitionLevel = TransitionLevel.MEDIUM)

/**
 * The spring shared elements follow; [speedMs] is the time the fades and the back-handler wait
 * take.
 */
data class CurveStyle(
    val dampingRatio: Float = 0.9f,
    val stiffness: Float = 300f,
    val speedMs: Int = 400,
)
