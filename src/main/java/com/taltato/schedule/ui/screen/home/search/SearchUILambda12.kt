/*
 * Keeps a parameterless composable lambda that only calls Classroom, so it can be passed around.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.one.emptyRoom.Classroom

internal val searchUILambda12: @Composable (() -> Unit) = {
    Classroom()
}
