/*
 * A () -> Unit click callback: each call writes "2" into the shared buildingsNumber state and sets
 * showItem to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

public class SetBuilding2Click(
    private val buildingsNumber: MutableState<String>,
    private val showItem: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        buildingsNumber.value = "2"
        showItem.value = false
    }
}
