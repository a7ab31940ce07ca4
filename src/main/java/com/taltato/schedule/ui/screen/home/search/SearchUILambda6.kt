/*
 * Stores a module-internal composable lambda that takes no arguments and just calls Exam.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.exam.Exam

internal val searchUILambda6: @Composable (() -> Unit) = {
    Exam()
}
