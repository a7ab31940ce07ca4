/*
 * Keeps a module-internal composable lambda that only calls OfficeHall, usable as a value.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.hall.OfficeHall

internal val searchUILambda1: @Composable () -> Unit = {
    OfficeHall()
}
