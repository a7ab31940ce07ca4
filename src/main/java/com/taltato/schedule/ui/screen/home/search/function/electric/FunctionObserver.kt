/*
 * Wraps a one-argument function as a LiveData observer, passing every onChanged value straight to
 * it and deriving equality and hash from that function.
 */
package com.taltato.schedule.ui.screen.home.search.function.electric

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

//订阅LiveData 接收到通知后执行函数逻辑
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that also implements FunctionAdapter, not only this class, and
        // compares their delegates.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
