/*
 * Hands vm.reSetCodeResult to reEmptyLiveDta. loadUseCode runs this first, before resetUseCode.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import com.taltato.schedule.logic.utils.data.reEmptyLiveDta
import com.taltato.schedule.viewmodel.GuaGuaViewModel

fun resetCodeResult(vm: GuaGuaViewModel) = reEmptyLiveDta(vm.reSetCodeResult)
