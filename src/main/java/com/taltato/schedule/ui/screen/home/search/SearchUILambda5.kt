/*
 * Holds a parameterless composable lambda whose only statement is a call to Scan.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.scan.Scan

internal val searchUILambda5: @Composable (() -> Unit) = {
    Scan()
}
