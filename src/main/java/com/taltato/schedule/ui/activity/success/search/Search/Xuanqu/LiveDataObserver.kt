/*
 * Wraps a lambda as a LiveData Observer that passes each new value straight to it.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Xuanqu

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) { function(value) }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any FunctionAdapter observer wrapping the same lambda, and hashCode agrees, so such
     * wrappers count as one observer.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter
            && functionDelegate == other.functionDelegate
    override fun hashCode() = functionDelegate.hashCode()
}
