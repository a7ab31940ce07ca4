/*
 * Navigation popUpTo configurator that sets saveState, keeping popped destinations' state so it
 * can be restored later.
 */
package com.taltato.schedule.ui.Activity.card.function.main

import androidx.navigation.PopUpToBuilder

object SaveStatePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) = popUpTo.run {
        saveState = true
    }
}
