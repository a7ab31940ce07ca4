/*
 * Contract for initialization work that may suspend before it finishes.
 */
package com.talvevo.transition.util

/**
 * 可挂起的初始化器.
 */
interface TransitionInitializer {
    suspend fun init()
}
