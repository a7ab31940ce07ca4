/*
 * Adapts a (String?) -> Unit lambda into an Observer that passes each changed value straight to
 * it, with equality and hashing keyed on that lambda.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.LoginWeb

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LoginWeb 界面观察者
 * 用于响应 UI 状态的变化
 */
class LoginWebUiObserver(private val function: (String?) -> Unit) : Observer<String?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: String?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any FunctionAdapter observer wrapping the same lambda, not just this class.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
