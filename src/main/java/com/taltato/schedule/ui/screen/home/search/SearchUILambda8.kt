/*
 * Holds a module-internal composable lambda with no inputs whose sole call renders PersonUI.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.PersonUI

internal val searchUILambda8: @Composable (() -> Unit) = {
    PersonUI()
}
