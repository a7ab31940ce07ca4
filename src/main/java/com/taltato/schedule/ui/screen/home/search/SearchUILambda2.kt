/*
 * Holds a module-internal composable lambda that takes nothing and just calls SecondClass.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.SecondClass

internal val searchUILambda2: @Composable (() -> Unit) = {
    SecondClass()
}
