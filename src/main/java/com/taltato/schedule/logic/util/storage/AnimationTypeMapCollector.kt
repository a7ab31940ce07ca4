/*
 * Adapts a Preferences flow into a flow of animation codes: each snapshot passed to emit is read
 * and forwarded as one Int to the wrapped collector.
 */
package com.taltato.schedule.logic.util.storage

import androidx.datastore.preferences.core.Preferences

import com.taltato.schedule.ui.util.NavigateAnimationManager

import kotlinx.coroutines.flow.FlowCollector

/** 收集动画类型，未设置时为淡入淡出 */
private class AnimationTypeMapCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val type = value[DataStoreManager.ANIMATION_TYPE] ?: NavigateAnimationManager.AnimationTypes.FadeAnimation.code
        collector.emit(type)
    }
}
