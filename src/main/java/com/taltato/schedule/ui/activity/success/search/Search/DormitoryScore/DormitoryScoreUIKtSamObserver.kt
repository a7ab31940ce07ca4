/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, handing each changed value
 * straight to that function.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DormitoryScoreUIKtSamObserver(function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
	private val function = function

	override fun getFunctionDelegate(): Function<*> = function

	override fun equals(other: Any?): Boolean {
		// Equality rests only on the wrapped function, so a fresh wrapper around the same function
		// counts as the same observer.
		return (other is Observer<*> && other is FunctionAdapter
            && functionDelegate == other.functionDelegate)
	}

	override fun hashCode(): Int {
		// Hashes the same delegate that equals compares, keeping both consistent.
		return functionDelegate.hashCode()
	}

	override fun onChanged(value: Any?) {
		function(value)
	}
}
