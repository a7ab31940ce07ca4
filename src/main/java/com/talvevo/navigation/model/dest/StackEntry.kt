/*
 * One stack slot. Its random id keys the recorded transition effects.
 */
package com.talvevo.navigation.model.dest

import java.util.UUID

/**
 * 栈中的一项；id 每次入栈都不同，同一目的地可多次入栈
 */
class StackEntry(
    val destination: Destination,
    val keepPreviousAlive: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
) {
    /**
     * Prints the key, then "#", then the first 8 characters of the id.
     */
    override fun toString(): String = "${destination.key}#${id.take(8)}"
}
