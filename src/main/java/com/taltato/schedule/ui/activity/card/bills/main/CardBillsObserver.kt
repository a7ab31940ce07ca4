/*
 * Adapts a function into a LiveData Observer that passes each changed value straight to it.
 */
package com.taltato.schedule.ui.Activity.card.bills.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CardBillsObserver(private val handler: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Equality and hashing compare the wrapped functions, so two wrappers around one handler count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) { handler(value) }
}
