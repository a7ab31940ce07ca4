/*
 * A () -> Unit click callback: each call writes "10" into the shared buildingsNumber state and
 * sets showItem to false.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import androidx.compose.runtime.MutableState

public class SetBuilding10Click(
    private val buildingsNumber: MutableState<String>,
    private val showItem: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        buildingsNumber.value = "10"
        showItem.value = false
    }
}
