/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hashing both go through the wrapped
 * function, so two adapters around the same lambda compare equal.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData观察者适配器
 * 用于适配Kotlin lambda到Java LiveData的observe接口
 */
private class TransferListObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality accepts any Observer that is also a FunctionAdapter, not only this class.
        return other is Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
