/*
 * Sealed set of launch modes, each with a fixed action direction and a reuse flag that defaults to
 * true.
 */
package com.talvevo.navigation.model.action

sealed class LaunchMode(open var actionType: ActionType, open val reuse: Boolean) {
    data class Push(override val reuse: Boolean = true, val keepPreviousAlive: Boolean? = null) :
        LaunchMode(ActionType.PUSH, reuse)

    data class PopToExisting(override val reuse: Boolean = true) :
        LaunchMode(ActionType.POP, reuse)

    /**
     * Replace counts as PUSH, while PopToExisting and Clear count as POP.
     */
    data class Replace(override val reuse: Boolean = true) :
        LaunchMode(ActionType.PUSH, reuse)

    data class Clear(override val reuse: Boolean = true) : LaunchMode(ActionType.POP, reuse)
}
