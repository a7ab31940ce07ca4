package com.talvevo.common.logic.util

/**
 * 除数为 0 时得 0，避免 NaN / Infinity
 */
fun safeDiv(a: Float, b: Float): Float = if (b == 0f) 0f else a / b

fun safeDiv(a: Double, b: Double): Double = if (b == 0.0) 0.0 else a / b
