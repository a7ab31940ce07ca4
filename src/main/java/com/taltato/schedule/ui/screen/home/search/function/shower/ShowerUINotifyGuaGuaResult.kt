/*
 * Reports a fixed true result to the given onResult callback.
 */
package com.taltato.schedule.ui.screen.home.search.function.shower

private suspend fun showerUINotifyGuaGuaResult(
    onResult:(Boolean) -> Unit
){
    onResult(true)
}
