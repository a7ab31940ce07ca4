/*
 * Adapts a plain function into a LiveData Observer that sends each changed value straight to that
 * function.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ProgramPerformanceObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash both come from the wrapped function, so two wrappers around the same
     * function match each other.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)

}
