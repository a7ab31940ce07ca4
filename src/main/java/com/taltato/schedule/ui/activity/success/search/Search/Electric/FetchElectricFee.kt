/*
 * Asks the view model for the electric fee of the room held in input, sending auth as a bearer
 * token. The room is read when the call runs, so input must be filled first.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.datamodel.zjgd.FeeType

import kotlin.jvm.internal.Ref

internal class FetchElectricFee (
    private val vm: LoginSuccessViewModel,
    private val auth: String,
    private val input: Ref.ObjectRef<String>,
    ) {
        suspend operator fun invoke(){
            vm.getFee("bearer $auth",FeeType.ELECTRIC,null,input.element)
        }
    }
