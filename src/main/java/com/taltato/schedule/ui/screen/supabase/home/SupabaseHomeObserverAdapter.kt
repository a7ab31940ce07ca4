/*
 * Wraps a lambda as an `Observer` that passes every changed value straight to it. Equality and
 * hash code come from the wrapped function, so two adapters around the same lambda compare equal.
 */
package com.taltato.schedule.ui.screen.supabase.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SupabaseHomeObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    public override fun onChanged(value: Any?) {
        function(value)
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Any other observer that also exposes a function delegate is equal when the delegates are
        // equal.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun getFunctionDelegate(): Function<*> = function
}
