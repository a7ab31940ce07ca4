/*
 * Stores a module-internal composable lambda that renders Repair and takes no arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.repair.Repair

internal val searchUILambda11: @Composable (() -> Unit) = {
    Repair()
}
