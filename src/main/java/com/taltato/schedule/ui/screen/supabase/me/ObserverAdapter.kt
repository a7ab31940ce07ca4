/*
 * Bridges a one-argument Kotlin lambda to the Observer interface, using getFunctionDelegate for
 * both equality and hashing.
 */
package com.taltato.schedule.ui.screen.supabase.me

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; adapters wrapping the same function compare equal
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun onChanged(value: Any?) { function(value) }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter matches, not just this class, when both
            // expose the same function.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Hashing the same delegate keeps equal adapters' hash codes equal.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
