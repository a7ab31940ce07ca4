/*
 * Wraps a plain String callback as a LiveData Observer that forwards every value.
 */
package com.taltato.schedule.ui.screen.home.search.function.shower

import androidx.lifecycle.Observer

private fun showerUIObserver(
    function:(String) -> Unit
) = Observer<String>{
    function(it)
}
