/*
 * Adapts a (Any?) -> Unit function into a LiveData Observer whose identity is the wrapped function
 * rather than the wrapper.
 */
package com.taltato.schedule.ui.activity.home.search.functions.shower

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 Observer；equals/hashCode 比较底层 function 引用。
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter over the same function is equal, so two
        // wrappers of one lambda match.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
