/*
 * Hands vm.userCode to reEmptyLiveDta, the same helper that resetCodeResult uses.
 */
package com.taltato.schedule.ui.activity.shower.home.function

import com.taltato.schedule.logic.utils.data.reEmptyLiveDta
import com.taltato.schedule.viewmodel.GuaGuaViewModel

fun resetUserCode(vm: GuaGuaViewModel) = reEmptyLiveDta(vm.userCode)
