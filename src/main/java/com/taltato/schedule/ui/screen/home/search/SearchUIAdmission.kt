/*
 * Composable wrapper that renders the Admission composable from the school admission package,
 * passing no arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.admission.Admission

@Composable
fun SearchUIAdmission() {
    Admission()
}
