/*
 * Pairs a start and end value with an optional reserved flag that bends progress into a
 * rise-and-return curve.
 */
package com.talvevo.navigation.model.anim.effect

data class EffectValue<T>(
    val start: T,
    val end: T,
    val reserved: Boolean = false,
) {
    // When reserved, progress 0 -> 0.5 -> 1 maps to 0 -> 1 -> 0
    fun getFinalProgress(progress: Float): Float {
        return if (reserved) {
            // Example: progress 0.25 and 0.75 both give 0.5, while 0 and 1 give 0.
            1f - kotlin.math.abs(progress * 2f - 1f)
        } else {
            progress
        }
    }

    fun reserved(): EffectValue<T> {
        // Swaps start and end but keeps the reserved flag.
        return EffectValue(end, start, reserved)
    }

    companion object {
        fun <T> const(value: T): EffectValue<T> {
            return EffectValue(value, value)
        }
    }

}
