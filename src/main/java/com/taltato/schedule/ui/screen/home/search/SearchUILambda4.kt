/*
 * Keeps a module-internal composable lambda with no inputs that simply renders Feedback.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.Feedback

internal val searchUILambda4: @Composable (() -> Unit) = {
    Feedback()
}
