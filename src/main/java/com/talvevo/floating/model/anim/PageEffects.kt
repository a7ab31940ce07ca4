/*
 * Groups one BackgroundEffect and one ForegroundEffect into a single data value.
 */
package com.talvevo.floating.model.anim

data class PageEffects(
    val backgroundEffect: BackgroundEffect,
    val foregroundEffect: ForegroundEffect
)
