/*
 * Forwards both view models to initCardNetwork and returns its Job unchanged, so callers can join
 * or cancel the card loading.
 */
package com.taltato.schedule.ui.activity.card.function.main

import com.taltato.schedule.ui.activity.home.focus.funictions.initCardNetwork
import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel
import kotlinx.coroutines.Job

internal suspend fun loadHomeCards(
    vm: NetWorkViewModel,
    vmUI: UIViewModel
): Job = initCardNetwork(vm, vmUI)
