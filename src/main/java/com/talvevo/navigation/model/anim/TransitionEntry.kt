/*
 * Holds one transition record: the action type, the source and target stack entries, and the
 * effect to play.
 */
package com.talvevo.navigation.model.anim

import com.talvevo.navigation.model.action.ActionType
import com.talvevo.navigation.model.dest.StackEntry

/**
 *
 * 单个转场数据
 */
data class TransitionEntry(
    val type: ActionType,
    val from: StackEntry,
    val to: StackEntry,
    val effect: TransitionEffect,
) {
    /**
     * Prints the type name and both entries but leaves out the effect.
     */
    override fun toString(): String {
        return "(type=${type.name},from=${from},to=${to})"
    }
}
